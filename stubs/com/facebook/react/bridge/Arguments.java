// Stand-in for React Native's Arguments factory (host framework, not served as a package here).
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        // React Native's Arguments returns a native-backed WritableNativeMap here; this stub
        // returns a JavaOnlyMap.
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
