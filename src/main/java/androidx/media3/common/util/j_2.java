package androidx.media3.common.util;

import android.app.NotificationChannel;

/**
 * API 26 helper: callers check the SDK level first.
 */
public final class j_2 {
    private j_2() {
    }

    public static NotificationChannel a(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
