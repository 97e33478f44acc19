/*
 * Exposes three synchronous JavaScript methods that return strings read from a native library
 * through SecurityNativeBridge. Because they are blocking synchronous methods, JavaScript gets
 * each string as a direct return value, not through a promise.
 */
package com.peldevia.securitybridge;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SecurityBridgeModule extends ReactContextBaseJavaModule {

    @NonNull
    @Override
    public String getName() {
        return "SecurityBridge";
    }

    SecurityBridgeModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppFinger(int ek_chnl_info) {
        String finger = SecurityNativeBridge.queryAppFinger(ek_chnl_info);
        // A null or empty result, including the empty string SecurityNativeBridge returns when its
        // library failed to load, is replaced by a fixed fallback marker. getSecretKey follows the
        // same rule.
        return finger == null || finger.isEmpty() ? "finger_fallback" : finger;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getSecretKey(int ek_chnl_info) {
        String secretKey = SecurityNativeBridge.querySecretKey(ek_chnl_info);
        return secretKey == null || secretKey.isEmpty() ? "sk_fallback" : secretKey;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getServerAesKey() {
        String serverAesKey = SecurityNativeBridge.queryServerAesKey();
        // Unlike the other two methods, only null is replaced here, and it becomes an empty
        // string, so an empty native result passes through unchanged.
        return serverAesKey == null ? "" : serverAesKey;
    }
}
