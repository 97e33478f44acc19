// Stand-in for Expo's ApplicationLifecycleDispatcher: hands the application's lifecycle on to the
// listeners that Expo modules register.
package expo.modules;

import android.app.Application;
import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Expo's dispatcher gathers listeners from its modules' packages; this stub calls only those
 * passed to addListener before each dispatch.
 */
public final class ApplicationLifecycleDispatcher {
    public interface ApplicationLifecycleListener {
        default void onCreate(Application application) {
        }

        default void onConfigurationChanged(Configuration newConfig) {
        }
    }

    private static final List<ApplicationLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private ApplicationLifecycleDispatcher() {
    }

    public static void addListener(ApplicationLifecycleListener listener) {
        listeners.add(listener);
    }

    public static void onApplicationCreate(Application application) {
        for (ApplicationLifecycleListener listener : listeners) listener.onCreate(application);
    }

    public static void onConfigurationChanged(Application application, Configuration newConfig) {
        for (ApplicationLifecycleListener listener : listeners) listener.onConfigurationChanged(newConfig);
    }
}
