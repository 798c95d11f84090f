/*
 * Declares a named item with a title, subtitle and match test.
 */
package app.lookup

interface Labeled<out T : Any> : Named {

    val title: String

    val subtitle: String

    fun matches(obj: Any) : Boolean
}
