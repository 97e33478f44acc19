/*
 * Builds the PictureInPictureParams for the PiP window: a fixed 16:9 aspect ratio plus three media
 * buttons. These params are applied either when entering PiP or to a window already on screen.
 * Each button is a RemoteAction whose PendingIntent broadcasts
 * PictureInPictureModule.ACTION_MEDIA_CONTROL, with its control type, to this app's package, and
 * the module's receiver decodes it. Every method uses PiP classes that exist only from API 26, so
 * callers must check the version first.
 */
package com.peldevia.pip;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;

abstract class PictureInPictureParamsHelper {
    private static PictureInPictureParams buildParams(Context context, boolean isPlaying) {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
            .setAspectRatio(new Rational(16, 9));
        builder.setActions(createMediaActions(context, isPlaying));
        return builder.build();
    }

    private static RemoteAction createMediaAction(Context context, int controlType, int iconResId, String title) {
        // The request code equals the control type, which keeps the three PendingIntents distinct.
        // If they shared a request code, intents that differ only in extras would map to one
        // PendingIntent, and every button would send the same type. FLAG_UPDATE_CURRENT refreshes
        // the extras when an existing PendingIntent is reused.
        PendingIntent intent = PendingIntent.getBroadcast(
            context,
            controlType,
            new Intent(PictureInPictureModule.ACTION_MEDIA_CONTROL)
                .setPackage(context.getPackageName())
                .putExtra(PictureInPictureModule.EXTRA_CONTROL_TYPE, controlType),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        return new RemoteAction(
            Icon.createWithResource(context, iconResId),
            title,
            title,
            intent
        );
    }

    private static List<RemoteAction> createMediaActions(Context context, boolean isPlaying) {
        List<RemoteAction> actions = new ArrayList<>();

        // Buttons go into the list in the order 1, 2, 3: rewind, play/pause, fast-forward.
        actions.add(createMediaAction(
            context,
            1,
            android.R.drawable.ic_media_rew,
            "后退15秒"
        ));
        // While playing, the pause icon and pause title are shown; after a pause, the play icon
        // and title are shown. Either way the button sends type 2, which the module treats as a
        // toggle.
        actions.add(createMediaAction(
            context,
            2,
            isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
            isPlaying ? "暂停" : "播放"
        ));
        actions.add(createMediaAction(
            context,
            3,
            android.R.drawable.ic_media_ff,
            "前进15秒"
        ));

        return actions;
    }

    static boolean enterPipMode(Activity activity, boolean isPlaying) {
        // enterPictureInPictureMode returns whether the activity entered PiP, and the module turns
        // false into an ENTER_FAILED rejection.
        return activity.enterPictureInPictureMode(buildParams(activity, isPlaying));
    }

    static void updatePipParams(Activity activity, boolean isPlaying) {
        try {
            // setPictureInPictureParams throws IllegalStateException when the activity does not
            // support PiP. The exception is ignored, so the old buttons stay and the caller
            // continues; for example, the receiver still emits togglePlayPause.
            activity.setPictureInPictureParams(buildParams(activity, isPlaying));
        } catch (IllegalStateException ignored) {
        }
    }
}
