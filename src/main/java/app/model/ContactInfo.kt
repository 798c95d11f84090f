/*
 * Holds a contact's id, names and optional photo, compared by value with the photo bytes compared
 * by content.
 */
package app.model

class ContactInfo(private val id: String, val name: String, val surname: String, private val photo: ByteArray?) {
    fun displayName(): String {
        // A blank surname gives just the name. Otherwise name and surname are joined by a comma
        // and every whitespace character becomes a plain space, so "Ann\tB" and "Lee" give "Ann
        // B,Lee".
        return if (surname.isBlank()) name else "$name,$surname".replace("\\s".toRegex(), " ")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactInfo

        if (id != other.id) return false
        if (name != other.name) return false
        if (surname != other.surname) return false
        // Two null photos count as equal; one null and one present do not.
        if (photo != null) {
            if (other.photo == null) return false
            if (!photo.contentEquals(other.photo)) return false
        } else if (other.photo != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + surname.hashCode()
        result = 31 * result + (photo?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$name $surname"
    }
}
