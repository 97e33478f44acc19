/*
 * Runs as a started, unbound service that keeps one ongoing notification showing video download
 * progress. Three intent actions drive it: DOWNLOAD_START enters the foreground with a title and
 * video count, DOWNLOAD_UPDATE rewrites progress, speed and count into the same notification, and
 * DOWNLOAD_STOP removes the notification and stops the service. The static running flag, read by
 * DownloadServiceModule through isRunning, is set only after startForeground succeeds. It is
 * cleared on stop, timeout, destroy or a failed start, and an update that arrives while it is
 * false stops the service instead of posting. Start and update both rebuild the whole notification
 * from the instance fields.
 */
package com.soldaza.io;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * 视频下载前台服务：以通知显示下载进度。
 */
public class DownloadForegroundService extends Service {
    private static final String CHANNEL_ID = "video_download";
    /**
     * startForeground and notify use the same ID, so each update replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 9312;
    /**
     * Static so the React module can query it without binding to the service, and volatile because
     * it is read from threads other than the one that writes it.
     */
    private static volatile boolean running = false;

    private String downloadTitle = "正在下载视频";
    /**
     * Expected to run from 0 to 100 to match the bar maximum. 0 selects an indeterminate bar.
     */
    private int progress = 0;
    private String speed = "";
    private int videoCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        createChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is nothing to do. Every path returns START_NOT_STICKY, so the
        // system does not recreate the service after killing it.
        if (intent == null) return START_NOT_STICKY;
        String action = intent.getAction();
        if ("com.soldaza.io.DOWNLOAD_START".equals(action)) {
            // START leaves progress and speed as they are. They are 0 and empty for a new
            // instance, but they carry over when START reaches a service that is already running.
            downloadTitle = intent.getStringExtra("title");
            if (downloadTitle == null) downloadTitle = "正在下载视频";
            videoCount = intent.getIntExtra("count", 1);
            try {
                // startForeground can throw, for example when the system forbids a foreground
                // start from the background. running is set only once it succeeds.
                startForeground(NOTIFICATION_ID, buildNotification());
                running = true;
            } catch (RuntimeException e) {
                // 无法进入前台时停止服务。
                running = false;
                // Only this start request is stopped.
                stopSelf(startId);
            }
        } else if ("com.soldaza.io.DOWNLOAD_UPDATE".equals(action)) {
            // An update to a service that never reached the foreground stops it instead of posting
            // a notification.
            if (!running) {
                stopSelf(startId);
                return START_NOT_STICKY;
            }
            downloadTitle = intent.getStringExtra("title");
            if (downloadTitle == null) downloadTitle = "正在下载视频";
            progress = intent.getIntExtra("progress", 0);
            speed = intent.getStringExtra("speed");
            if (speed == null) speed = "";
            videoCount = intent.getIntExtra("count", 1);
            updateNotification();
        } else if ("com.soldaza.io.DOWNLOAD_STOP".equals(action)) {
            stopDownload();
        }
        return START_NOT_STICKY;
    }

    private void stopDownload() {
        running = false;
        // STOP_FOREGROUND_REMOVE also removes the notification rather than leaving it on screen.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public void onTimeout(int startId, int fgsType) {
        // The system calls this when a time-limited foreground service runs out of time. It is
        // handled the same way as DOWNLOAD_STOP.
        stopDownload();
    }

    @Override
    public void onDestroy() {
        // Also clears the flag when the system destroys the service without any stop request.
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only through start intents.
        return null;
    }

    private void createChannel() {
        // Notification channels exist from API 26. IMPORTANCE_LOW keeps the notification silent,
        // and creating a channel whose ID already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "视频下载",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("视频下载时保持后台运行");
            channel.setShowBadge(false);
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }
    }

    private Notification buildNotification() {
        // Tapping the notification opens the app's launch activity. If the app has no launch
        // intent, the notification gets no tap action.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pi = launch != null
                ? PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : null;

        String title = "视频下载中";
        // With a count of 3 the text is the multi-video message with 3 filled in. With a count of
        // 1 or less the download title is shown.
        String content = videoCount > 1
                ? String.format("正在下载 %d 个视频", videoCount)
                : downloadTitle;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.notification_icon)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS);

        if (pi != null) builder.setContentIntent(pi);
        // For example, progress 45 with speed "1.2MB/s" shows a 45/100 bar with the speed as
        // subtext. Progress 0 shows an indeterminate bar, and the speed is hidden.
        if (progress > 0) {
            builder.setProgress(100, progress, false);
            if (!speed.isEmpty()) builder.setSubText(speed);
        } else {
            builder.setProgress(100, 0, true);
        }

        return builder.build();
    }

    private void updateNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // notify with the foreground ID replaces the existing notification in place.
        if (nm != null) nm.notify(NOTIFICATION_ID, buildNotification());
    }

    public static boolean isRunning() {
        return running;
    }
}
