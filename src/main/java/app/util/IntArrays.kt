package app.util

object IntArrays {
    /**
     * Searches the first [size] entries of the sorted [array] for [value]. Returns its index, or
     * the inverse of the index where it would be inserted.
     */
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint correct when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        // Searching 7 in [2, 5, 9] ends with lo 2 and returns -3. With size 0 the result is -1.
        return lo.inv()
    }
}
