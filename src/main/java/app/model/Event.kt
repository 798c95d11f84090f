/*
 * Describes a dated event for a person. Gson serializes only the @Expose fields when it is set to
 * exclude unexposed ones.
 */
package app.model

import com.google.gson.annotations.Expose
import java.time.LocalDate

class Event(
    val id: Int,
    @Expose val type: String? = "BIRTHDAY",
    @Expose val name: String,
    @Expose val surname: String? = "",
    val favorite: Boolean? = false,
    @Expose val yearMatter: Boolean? = true,
    @Expose val originalDate: LocalDate,
    @Expose val notes: String? = "",
    val image: ByteArray? = null
) {
    /**
     * favorite, yearMatter and notes are left out, so events that differ only there are equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event

        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (surname != other.surname) return false
        if (originalDate != other.originalDate) return false
        // contentEquals on nullable arrays treats two nulls as equal and compares bytes otherwise.
        if (!image.contentEquals(other.image)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + originalDate.hashCode()
        // The content hash keeps hashCode consistent with the content comparison of image in
        // equals.
        result = 31 * result + (image?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(id=$id, type=$type, name=$name, surname=$surname, favorite=$favorite, yearMatter=$yearMatter, originalDate=$originalDate, notes=$notes, image=${
            image?.contentToString()
        })"
    }
}
