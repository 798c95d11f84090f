package app.lookup

/**
 * Marks a type that maps to values of type V.
 */
interface Mappable<V>
