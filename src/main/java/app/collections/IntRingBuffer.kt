package app.collections

/**
 * A no-frills, primitive ring buffer implementation.
 */
internal class IntRingBuffer internal constructor(capacity: Int = 8) {

    private var elements: IntArray
    private var mask: Int
    private var head = 0
    private var tail = 0

    init {
        require(capacity >= 1) { "capacity must be >= 1" }
        require(capacity <= (1 shl 30)) { "capacity must be <= 2^30" }

        // Rounds up to a power of two so that "and mask" wraps indexes; 5 becomes 8.
        val c = if (Integer.bitCount(capacity) == 1) {
            capacity
        } else {
            Integer.highestOneBit(capacity - 1) shl 1
        }
        mask = c - 1
        elements = IntArray(c)
    }


    /**
     * Position the element at the end of the sequence.
     *
     * @param element the element
     */
    fun addLast(element: Int) {
        elements[tail] = element
        tail = (tail + 1) and mask

        // The buffer grows as soon as it is full, because head == tail would otherwise read as
        // empty.
        if (tail == head) grow()
    }

    fun clear() {
        // Only moves tail; the old values stay in the array.
        tail = head
    }

    private fun grow() {
        val oldCapacity = elements.size
        // Counts the elements from head to the end of the old array; they go first in the new
        // array.
        val newRightElementCount = oldCapacity - head
        val newCapacity = oldCapacity shl 1
        // Doubling past 2^30 overflows Int to a negative value.
        if (newCapacity < 0) throw RuntimeException("Max array capacity exceeded")
        val newElements = IntArray(newCapacity)

        // copy the old elements, starting at head and ending at the end of the old array
        elements.copyInto(newElements, 0, head, oldCapacity)
        // copy the old elements, starting at the beginning of the old array and ending at the last element before head
        elements.copyInto(newElements, newRightElementCount, 0, head)

        elements = newElements
        head = 0
        // The old array was full, so all oldCapacity elements sit at 0 until oldCapacity-1.
        tail = oldCapacity
        mask = newCapacity - 1
    }

    /**
     * Return `true` if this buffer is empty.
     */
    fun isEmpty(): Boolean {
        return head == tail
    }

    /**
     * Pop the element from the front of this buffer.
     *
     * @return the removed element
     */
    fun removeFirst(): Int {
        if (head == tail) {
            throw ArrayIndexOutOfBoundsException()
        }
        val element = elements[head]

        head = (head + 1) and mask

        return element
    }
}
