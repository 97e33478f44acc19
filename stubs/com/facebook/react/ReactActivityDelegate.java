// Stand-in for React Native's ReactActivityDelegate: loads the main component into the activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public ReactHost getReactHost() {
        return ((ReactApplication) activity.getApplication()).getReactHost();
    }

    public void onCreate(Bundle savedInstanceState) {
        // Loads even for a null name, unlike React Native, which loads only a non-null main
        // component.
        loadApp(getMainComponentName());
    }

    public void loadApp(String appKey) {
        activity.setContentView(getReactHost().startSurface(activity, appKey));
    }

    public void onResume() {
        getReactHost().onHostResume(activity);
    }

    public void onPause() {
        getReactHost().onHostPause(activity);
    }

    public boolean onBackPressed() {
        return getReactHost().onBackPressed();
    }
}
