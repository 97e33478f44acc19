// Stand-in for React Native's ReactContextBaseJavaModule (host framework, not served as a package here).
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    @Override
    public void initialize() {
    }

    /** Called by the host when its instance is torn down; hands on to onCatalystInstanceDestroy. */
    @Override
    public void invalidate() {
        onCatalystInstanceDestroy();
    }

    @Override
    public void onCatalystInstanceDestroy() {
    }
}
