/*
 * Lists the kinds of event an entry can be.
 */
package app.model

enum class EventType {
    BIRTHDAY, ANNIVERSARY, DEATH, NAME_DAY, OTHER
}
