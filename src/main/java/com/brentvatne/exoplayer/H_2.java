package com.brentvatne.exoplayer;

import android.app.PictureInPictureParams;

/**
 * API 26 helper: callers check the SDK level first.
 */
public final class H_2 {
    private H_2() {
    }

    public static PictureInPictureParams.Builder a() {
        return new PictureInPictureParams.Builder();
    }
}
