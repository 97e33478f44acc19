/*
 * Looks up a class by name through the class loader of a given class and returns null when the
 * name cannot be loaded.
 */
package app.reflect;

import java.security.AccessController;
import java.security.PrivilegedAction;

public abstract class ClassLoading {
    public static Class loadClassByName(final Class c, final String className) {
        try {
            // c must be non-null; a null c makes this call throw NullPointerException, which the
            // catch below does not handle.
            ClassLoader classLoader = c.getClassLoader();
            if (classLoader != null) {
                return classLoader.loadClass(className);
            }

            // Bootstrap classes have no loader, so fall back to the system class loader
            return (Class) AccessController.doPrivileged(
                    new PrivilegedAction() {
                        @Override
                        public Object run() {
                            try {
                                return ClassLoader.getSystemClassLoader().loadClass(className);
                            } catch (Exception ex) {
                            }
                            // Any exception from the system lookup ends up here, so callers get
                            // null as on the other path.
                            return null;
                        }
                    });
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
