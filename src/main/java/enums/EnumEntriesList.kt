@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package enums

import kotlin.enums.EnumEntries
import java.io.Serializable

/**
 * The given array is kept by reference, not copied.
 */
internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: E): Boolean {
        // An entry belongs to the list only if it sits at its own ordinal
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): E {
        // Check bounds of [0; size - 1]
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        // An entry belongs to the list only if it sits at its own ordinal
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each entry occupies only its own ordinal, so its last index equals its first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
