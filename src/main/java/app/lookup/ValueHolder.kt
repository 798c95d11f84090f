package app.lookup

/**
 * Marks a type that holds values of type V.
 */
interface ValueHolder<V>
