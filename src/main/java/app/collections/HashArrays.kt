/*
 * Keeps hashes sorted in an IntArray parallel to keys. A lookup binary-searches for the hash, then
 * scans the run of equal hashes in both directions to find the key.
 */
package app.collections

import app.util.IntArrays
import java.util.ConcurrentModificationException

internal fun <K> HashStorage<K>.allocate(size: Int) {
    hashes = IntArray(size)
    keys = arrayOfNulls(size)
}

internal fun <K> HashStorage<K>.search(hash: Int): Int {
    try {
        return IntArrays.binarySearch(hashes, size, hash)
    } catch (e: IndexOutOfBoundsException) {
        // An index past the arrays means size and the arrays no longer agree, so this is reported
        // as a concurrent modification.
        throw ConcurrentModificationException()
    }
}

internal fun <K> HashStorage<K>.indexOfValue(key: Any?, hash: Int): Int {
    val s = size
    if (s == 0) return -1
    var i = search(hash)
    if (i < 0) return i
    if (key == keys[i]) return i
    // first found
    val j = i
    i++
    while (i < s && hashes[i] == hash) {
        if (key == keys[i]) return i
        i++
    }
    // end of the run of equal hashes after the first match
    val end = i
    i = j
    i--
    while (i >= 0 && hashes[i] == hash) {
        if (key == keys[i]) return i
        i--
    }
    // The hash matched but no key did, so this returns inv of the index after the run. For
    // example, end 5 gives -6.
    return end.inv()
}


internal fun <K> HashStorage<K>.indexOfNull(): Int {
    return indexOfValue(null, 0)
}
