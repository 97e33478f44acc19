// Stand-in for React Native's ReactHost (host framework, not served as a package here). It starts
// one React instance when the first surface loads: one ReactApplicationContext, the native modules
// and view managers of every package, and the UIManagerModule that holds the view managers.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactHost {
    private final Context context;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;

    public ReactHost(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = new ArrayList<>(packages);
    }

    public synchronized ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    /** Starts the instance if needed and returns the root view the JS component renders into. */
    public synchronized FrameLayout startSurface(Activity activity, String moduleName) {
        if (currentReactContext == null) {
            ReactApplicationContext reactContext = new ReactApplicationContext(context);
            List<NativeModule> modules = new ArrayList<>();
            List<ViewManager> viewManagers = new ArrayList<>();
            for (ReactPackage reactPackage : packages) {
                modules.addAll(reactPackage.createNativeModules(reactContext));
                viewManagers.addAll(reactPackage.createViewManagers(reactContext));
            }
            modules.add(new UIManagerModule(reactContext, viewManagers));
            reactContext.initializeWithInstance(modules);
            currentReactContext = reactContext;
        }
        FrameLayout rootView = new FrameLayout(activity);
        rootView.setContentDescription(moduleName);
        currentReactContext.getNativeModule(UIManagerModule.class).addRootView(rootView);
        return rootView;
    }

    public synchronized void onHostResume(Activity activity) {
        if (currentReactContext != null) currentReactContext.onHostResume(activity);
    }

    public synchronized void onHostPause(Activity activity) {
        if (currentReactContext != null) currentReactContext.onHostPause(activity);
    }

    /** True when JS handles the back press; this host's JS registers no back handler. */
    public boolean onBackPressed() {
        // Always false here, whereas React Native's host emits a hardware back press to JS and
        // returns true while an instance runs.
        return false;
    }

    public synchronized void invalidate() {
        if (currentReactContext != null) currentReactContext.destroy();
        currentReactContext = null;
    }
}
