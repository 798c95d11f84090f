package app.collections

/**
 * Parallel arrays of a hash set: hashes sorted ascending, keys[i] the key whose hash is hashes[i].
 */
interface HashStorage<K> {
    /**
     * hashes and keys grow together; index i in one always pairs with index i in the other.
     */
    var hashes: IntArray
    var keys: Array<Any?>
    /**
     * The entries in use are bounded by size, not by the array lengths.
     */
    val size: Int
}
