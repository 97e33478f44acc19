// Stand-in for React Native's NativeModule (host framework, not served as a package here).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    void initialize();

    void invalidate();

    void onCatalystInstanceDestroy();
}
