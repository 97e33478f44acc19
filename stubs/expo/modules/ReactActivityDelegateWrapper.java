// Stand-in for Expo's ReactActivityDelegateWrapper: hands each call on to the wrapped delegate.
package expo.modules;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactHost;

public class ReactActivityDelegateWrapper extends ReactActivityDelegate {
    private final ReactActivityDelegate delegate;

    public ReactActivityDelegateWrapper(ReactActivity activity, boolean isNewArchitectureEnabled, ReactActivityDelegate delegate) {
        super(activity, delegate.getMainComponentName());
        this.delegate = delegate;
    }

    @Override
    public String getMainComponentName() {
        return delegate.getMainComponentName();
    }

    @Override
    public ReactHost getReactHost() {
        return delegate.getReactHost();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expo's wrapper also runs its packages' activity lifecycle listeners around these calls;
        // this stub only forwards them.
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void loadApp(String appKey) {
        delegate.loadApp(appKey);
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public boolean onBackPressed() {
        return delegate.onBackPressed();
    }
}
