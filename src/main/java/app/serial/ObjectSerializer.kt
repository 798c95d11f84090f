/*
 * Serializer singleton for any value type, built on the sealed serializer base.
 */
package app.serial

object ObjectSerializer : SerializerBase<Any>() {

}
