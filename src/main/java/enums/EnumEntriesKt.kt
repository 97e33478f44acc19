package enums

import kotlin.enums.EnumEntries

/** Returns a new [EnumEntries] over the given enum class entries. */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
