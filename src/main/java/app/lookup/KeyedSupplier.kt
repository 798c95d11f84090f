package app.lookup

/**
 * A value holder whose value is read for a key.
 *
 * @param K the key type
 * @param V the element type
 * @see ValueHolder
 */
interface KeyedSupplier<K, V> : ValueHolder<V>, (K) -> V {
    /**
     * Named lookup for a key, next to the invoke operator from the function type.
     */
    fun get(key: K): V
}
