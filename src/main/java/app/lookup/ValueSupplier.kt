package app.lookup

/**
 * A value holder whose value is read without arguments.
 *
 * @param V the element type
 * @see ValueHolder
 */
interface ValueSupplier<V> : ValueHolder<V>, () -> V {
    /**
     * Named read of the value, next to the invoke operator from the function type.
     */
    fun get(): V
}
