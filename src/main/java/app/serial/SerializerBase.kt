/*
 * Sealed root that restricts serializer subclasses to this module and package.
 */
package app.serial

sealed class SerializerBase<T> {

}
