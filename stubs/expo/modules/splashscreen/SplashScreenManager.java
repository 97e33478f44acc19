// Stand-in for Expo's SplashScreenManager. The real one keeps the launch splash until JS hides it;
// this host renders no splash, so registering only records the activity.
package expo.modules.splashscreen;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class SplashScreenManager {
    private static WeakReference<Activity> registeredActivity = new WeakReference<>(null);

    private SplashScreenManager() {
    }

    public static void registerOnActivity(Activity activity) {
        registeredActivity = new WeakReference<>(activity);
    }
}
