package com.brentvatne.exoplayer;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/**
 * API 26 helper: callers check the SDK level first.
 */
public final class r_2 {
    private r_2() {
    }

    public static RemoteAction a(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
