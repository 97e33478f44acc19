/*
 * Exposes picture-in-picture to React Native JavaScript. Callers check support, enter PiP and
 * report the playback state, and the module sends taps on the PiP window's media buttons back to
 * JavaScript as events. One isPlaying flag is changed both by setPlaybackState and by the
 * play/pause button. Each change rebuilds the window's actions through
 * PictureInPictureParamsHelper, so the play/pause icon follows the flag. A broadcast receiver,
 * registered in initialize and removed in invalidate, decodes the control type 1, 2 or 3 that the
 * helper put into each button's PendingIntent and emits a PictureInPictureAction event carrying an
 * action string.
 */
package com.peldevia.pip;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class PictureInPictureModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "PictureInPicture";
    /**
     * The helper reads these two constants to build the button PendingIntents, so a change here
     * changes the sending side and the receiving side together.
     */
    static final String ACTION_MEDIA_CONTROL = "com.peldevia.pip.MEDIA_CONTROL";
    static final String EXTRA_CONTROL_TYPE = "control_type";

    private final ReactApplicationContext reactContext;
    /**
     * Starts true, so the first PiP window shows a pause button until setPlaybackState or a
     * play/pause tap changes it.
     */
    private boolean isPlaying = true;
    /**
     * Guards both registerReceiver and unregisterReceiver, so repeated initialize or invalidate
     * calls do nothing after the first.
     */
    private boolean receiverRegistered = false;
    private final BroadcastReceiver mediaControlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops any broadcast that does not carry the media-control action.
            if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                return;
            }

            // A missing extra reads as 0, which matches no branch and is ignored. The codes match
            // the helper: 1 is rewind, 2 is play/pause and 3 is fast-forward.
            int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
            if (controlType == 1) {
                emitAction("seekBackward");
            } else if (controlType == 2) {
                // The flag is flipped before the params are rebuilt, so the button switches icon
                // at once. For example, true becomes false and the play icon appears, and only
                // then does JavaScript receive togglePlayPause.
                isPlaying = !isPlaying;
                updatePictureInPictureParams();
                emitAction("togglePlayPause");
            } else if (controlType == 3) {
                emitAction("seekForward");
            }
        }
    };
    private static final String EVENT_ACTION = "PictureInPictureAction";

    public PictureInPictureModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    private void emitAction(String action) {
        // With no active React instance the event is discarded, not queued.
        if (!reactContext.hasActiveReactInstance()) {
            return;
        }

        WritableMap params = Arguments.createMap();
        params.putString("action", action);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_ACTION, params);
    }

    private void registerMediaControlReceiver() {
        if (receiverRegistered) {
            return;
        }

        IntentFilter filter = new IntentFilter(ACTION_MEDIA_CONTROL);
        // From Android 13 the flag form of registerReceiver is used. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app, and the helper's PendingIntents target this app's
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            reactContext.registerReceiver(mediaControlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            reactContext.registerReceiver(mediaControlReceiver, filter);
        }
        receiverRegistered = true;
    }

    private void unregisterMediaControlReceiver() {
        if (!receiverRegistered) {
            return;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The exception is ignored and the flag is reset either way.
        try {
            reactContext.unregisterReceiver(mediaControlReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        receiverRegistered = false;
    }

    private void updatePictureInPictureParams() {
        // PictureInPictureParams only exists from API 26. Without an activity nothing is applied
        // now, and the flag takes effect the next time enter builds params.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        PictureInPictureParamsHelper.updatePipParams(activity, isPlaying);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registration happens once the module is initialized, so button broadcasts are only
        // received while the module is alive.
        registerMediaControlReceiver();
    }

    @Override
    public void invalidate() {
        // The receiver is removed before the superclass tears the module down.
        unregisterMediaControlReceiver();
        super.invalidate();
    }

    @ReactMethod
    public void isSupported(Promise promise) {
        // Resolves false, rather than rejecting, on devices older than API 26 or when no activity
        // is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                boolean supported = activity.getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                );
                promise.resolve(supported);
                return;
            }
        }
        promise.resolve(false);
    }

    @ReactMethod
    public void enter(Promise promise) {
        // Checks run in a fixed order, each with its own rejection code: no activity, OS too old,
        // missing PiP feature, then the system refusing. Any exception becomes ERROR with its
        // message.
        Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.reject("NO_ACTIVITY", "Activity doesn't exist");
            return;
        }

        // 检查是否支持画中画
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            promise.reject("NOT_SUPPORTED", "PiP requires Android 8.0 or higher");
            return;
        }

        try {
            boolean hasPipFeature = activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            );
            if (!hasPipFeature) {
                promise.reject("NOT_SUPPORTED", "Device doesn't support PiP");
                return;
            }

            // The current isPlaying value is passed in, so the buttons reflect the last reported
            // state from the moment PiP opens.
            boolean entered = PictureInPictureParamsHelper.enterPipMode(activity, isPlaying);

            if (entered) {
                promise.resolve(true);
            } else {
                promise.reject("ENTER_FAILED", "Failed to enter PiP mode");
            }
        } catch (Exception e) {
            promise.reject("ERROR", e.getMessage());
        }
    }

    @ReactMethod
    public void setPlaybackState(boolean isPlaying, Promise promise) {
        // Resolves true even when the params could not be applied because the OS is too old or no
        // activity is attached. The stored flag still takes effect on the next enter.
        this.isPlaying = isPlaying;
        updatePictureInPictureParams();
        promise.resolve(true);
    }
}
