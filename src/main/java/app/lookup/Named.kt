package app.lookup

/**
 * Marks a type that carries a display name.
 */
interface Named
