/*
 * Checks the list that enumEntries builds over an enum array. It must match the array index by
 * index and find each entry from both ends. It must throw IndexOutOfBoundsException outside 0
 * until size, and must not find a constant the given array lacks.
 */
package enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EnumEntriesTest {
  private enum class Level { LOW, MID, HIGH }

  @Test
  fun entriesFollowTheArray() {
    val entries = enumEntries(Level.values())
    assertEquals(3, entries.size)
    Level.values().forEachIndexed { index, level ->
      assertEquals(level, entries[index])
      assertTrue(level in entries)
      assertEquals(index, entries.indexOf(level))
      assertEquals(index, entries.lastIndexOf(level))
    }
    assertThrows(IndexOutOfBoundsException::class.java) { entries[3] }
    assertThrows(IndexOutOfBoundsException::class.java) { entries[-1] }
  }

  @Test
  fun anEntryMissingFromTheArrayIsNotFound() {
    val entries = enumEntries(arrayOf(Level.LOW))
    assertFalse(Level.HIGH in entries)
    assertEquals(-1, entries.indexOf(Level.HIGH))
  }
}
