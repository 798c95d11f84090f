/*
 * Contract for suspending stream serialization of one value type, plus a fallback default value.
 */
package app.serial

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface Serializer<T> {
    suspend fun readFrom(input: InputStream): T
    @Throws(IOException::class)
    suspend fun writeTo(value: T, output: OutputStream)
    val defaultValue: T
}
