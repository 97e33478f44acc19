/*
 * Forwards system memory-pressure callbacks to JavaScript as a memoryWarning event with no
 * payload. The module registers itself for component callbacks in its constructor and unregisters
 * when the React instance is destroyed. While no instance is active, events are dropped.
 */
package com.soldaza.io;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class MemoryPressureModule extends ReactContextBaseJavaModule implements ComponentCallbacks2 {
    private final ReactApplicationContext reactContext;

    public MemoryPressureModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        reactContext.registerComponentCallbacks(this);
    }

    @Override
    public String getName() {
        return "MemoryPressure";
    }

    @Override
    public void onTrimMemory(int level) {
        // Emits for RUNNING_LOW, RUNNING_CRITICAL and every level from BACKGROUND upward.
        // RUNNING_MODERATE and UI_HIDDEN fall below these and produce no event.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ||
            level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL ||
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            emitMemoryWarning();
        }
    }

    @Override
    public void onLowMemory() {
        emitMemoryWarning();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Unregisters so the application context stops calling into a module whose React instance
        // is gone.
        reactContext.unregisterComponentCallbacks(this);
        super.onCatalystInstanceDestroy();
    }

    private void emitMemoryWarning() {
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }

        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("memoryWarning", null);
    }
}
