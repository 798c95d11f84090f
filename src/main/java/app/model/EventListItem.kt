/*
 * Models list rows as either section headers or event entries, each with a Long id. Because the
 * class is sealed, code can handle both kinds exhaustively.
 */
package app.model

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.model.EventResult

sealed class EventListItem {
    abstract val id: Long

    class IndexHeader(val headerTitle: String) : EventListItem() {
        /**
         * Every header shares Long.MIN_VALUE as its id, so the id cannot tell headers apart and
         * equality uses the title instead.
         */
        override val id: Long = Long.MIN_VALUE

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IndexHeader) return false

            if (headerTitle != other.headerTitle) return false

            return true
        }

        override fun hashCode(): Int {
            return headerTitle.hashCode()
        }

        override fun toString(): String {
            return "IndexHeader(headerTitle=$headerTitle)"
        }
    }

    class EventItem(val eventResult: EventResult) : EventListItem() {
        /**
         * The id is read from the event result once, when the item is built.
         */
        override val id: Long = eventResult.id

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventItem) return false

            // Equality and hash delegate to EventResult's own.
            if (eventResult != other.eventResult) return false

            return true
        }

        override fun hashCode(): Int {
            return eventResult.hashCode()
        }

        override fun toString(): String {
            return "EventItem(eventResult=$eventResult)"
        }
    }
}
