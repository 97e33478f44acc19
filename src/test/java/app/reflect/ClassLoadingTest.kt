/*
 * Checks that loadClassByName finds a class through the loader of the given anchor class, and that
 * it returns null rather than throwing when the name is unknown.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ClassLoadingTest {
  @Test
  fun findsThroughTheClassLoaderOrReturnsNull() {
    assertEquals(ClassLoadingTest::class.java, ClassLoading.loadClassByName(ClassLoading::class.java, "app.reflect.ClassLoadingTest"))
    assertNull(ClassLoading.loadClassByName(ClassLoading::class.java, "app.reflect.Missing"))
  }

  @Test
  fun aBootstrapClassFallsBackToTheSystemLoader() {
    // String comes from the bootstrap loader, whose getClassLoader is null, so the lookup can only
    // succeed through the system loader.
    assertEquals(ClassLoadingTest::class.java, ClassLoading.loadClassByName(String::class.java, "app.reflect.ClassLoadingTest"))
    assertNull(ClassLoading.loadClassByName(String::class.java, "app.reflect.Missing"))
  }
}
