/*
 * Lets JavaScript start, update and stop DownloadForegroundService by sending it intents with the
 * actions and extras the service reads. Start and update check the service's static isRunning
 * flag. Update is rejected unless the service is running. Start either sends a plain startService
 * to a running service, rejects when the app is not in the foreground, or performs a foreground
 * start. Each method settles its promise once and turns any exception into a rejection with its
 * own error code.
 */
package com.soldaza.io;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * React Native 下载前台服务管理模块
 * 启动/更新/停止视频下载前台服务
 */
public class DownloadServiceModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public DownloadServiceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * getMyMemoryState fills in this process's importance. Only IMPORTANCE_FOREGROUND counts, so a
     * merely visible process or one held up by a foreground service is treated as background.
     */
    private boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    @Override
    public String getName() {
        return "DownloadService";
    }

    @ReactMethod
    public void startDownloadService(String title, int count, Promise promise) {
        try {
            Intent intent = new Intent(reactContext, DownloadForegroundService.class);
            intent.setAction("com.soldaza.io.DOWNLOAD_START");
            intent.putExtra("title", title);
            intent.putExtra("count", count);

            // On a service that is already running, START updates the title and count and calls
            // startForeground again with a rebuilt notification.
            if (DownloadForegroundService.isRunning()) {
                // 已在运行：直接发送给服务。
                reactContext.startService(intent);
            } else if (!isAppInForeground()) {
                // 应用在后台时不启动新的前台服务，直接 reject。
                promise.reject(
                        "BACKGROUND_START_NOT_ALLOWED",
                        "Cannot start download foreground service while the app is in the background"
                );
                return;
            } else {
                // Android 8.0+ 前台服务需要用 startForegroundService。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // After startForegroundService the service must call startForeground promptly,
                    // which its DOWNLOAD_START branch does.
                    reactContext.startForegroundService(intent);
                } else {
                    reactContext.startService(intent);
                }
            }
            // Resolves once the intent is sent. If the service's startForeground fails later, the
            // service just stops and this promise has already resolved true.
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject("START_SERVICE_ERROR", e.getMessage());
        }
    }

    @ReactMethod
    public void stopDownloadService(Promise promise) {
        try {
            Intent intent = new Intent(reactContext, DownloadForegroundService.class);
            // No action is set, so the service's DOWNLOAD_STOP branch is not used, and its
            // onDestroy clears the running flag instead. Resolves true even if the service was not
            // running.
            reactContext.stopService(intent);
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject("STOP_SERVICE_ERROR", e.getMessage());
        }
    }

    @ReactMethod
    public void updateDownloadService(String title, int progress, String speed, int count, Promise promise) {
        try {
            // Refusing early avoids sending an update that the service would answer by stopping
            // itself.
            if (!DownloadForegroundService.isRunning()) {
                promise.reject("SERVICE_NOT_RUNNING", "Download foreground service is not running");
                return;
            }

            Intent intent = new Intent(reactContext, DownloadForegroundService.class);
            intent.setAction("com.soldaza.io.DOWNLOAD_UPDATE");
            intent.putExtra("title", title);
            intent.putExtra("progress", progress);
            intent.putExtra("speed", speed);
            intent.putExtra("count", count);
            // A null speed is allowed here, because the service replaces it with an empty string
            // and then hides the subtext.
            reactContext.startService(intent);
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject("UPDATE_SERVICE_ERROR", e.getMessage());
        }
    }
}
