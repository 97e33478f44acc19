/*
 * Loads the security-bridge native library once, when the class initializes. Each query goes to
 * its JNI function only if that load succeeded; otherwise the query returns an empty string and
 * never calls an unlinked native method.
 */
package com.peldevia.securitybridge;

abstract class SecurityNativeBridge {
    private static volatile boolean loaded;

    static {
        boolean ok = false;
        try {
            // An UnsatisfiedLinkError from a library that cannot be loaded is caught, so the class
            // still initializes and loaded stays false.
            System.loadLibrary("security-bridge");
            ok = true;
        } catch (UnsatisfiedLinkError ignored) {
            ok = false;
        }
        loaded = ok;
    }

    private static native String nativeGetAppFinger(int ek_chnl_info);

    private static native String nativeGetSecretKey(int ek_chnl_info);

    private static native String nativeGetServerAesKey();

    static String queryAppFinger(int ek_chnl_info) {
        // Checking loaded first is what keeps a call from reaching a native method that was never
        // linked. The other two queries use the same guard.
        return loaded ? nativeGetAppFinger(ek_chnl_info) : "";
    }

    static String querySecretKey(int ek_chnl_info) {
        return loaded ? nativeGetSecretKey(ek_chnl_info) : "";
    }

    static String queryServerAesKey() {
        return loaded ? nativeGetServerAesKey() : "";
    }
}
