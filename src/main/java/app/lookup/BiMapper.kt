package app.lookup

/**
 * A value holder whose value is read for a pair of keys.
 *
 * @param D   the type of the first key
 * @param E   the type of the second key
 * @param V   the value type
 */
interface BiMapper<D, E, V> : ValueHolder<V>, (D, E) -> V {

    /**
     * Get the element based on key pair.
     *
     * @param first  the first key
     * @param second the second key
     * @return the element
     */
    fun combine(first: D, second: E): V

    /**
     * Function view of this mapper.
     */
    fun asView(): BiMapperView<D, E, V>

    /**
     * A function view that takes the key pair.
     */
    interface BiMapperView<D, E, V> : Navigable<V>, (D, E) -> V
}
