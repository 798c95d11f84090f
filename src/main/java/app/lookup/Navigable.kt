package app.lookup

/**
 * A [Mappable] that is also a function.
 *
 * @param V the result type
 */
interface Navigable<V> : Mappable<V>, Function<V>
