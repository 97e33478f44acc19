// Stand-in for React Native's ReactContext (host framework, not served as a package here).
// It holds one React instance's native modules, the resumed activity, and the JS side: each call
// to a JavaScriptModule (events emitted to JS) goes to the JSCallListeners the JS side registered.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    /** What the JS side receives: a call of `method` on the JS module `module` with `args`. */
    public interface JSCallListener {
        void onCall(Class<?> module, String method, Object[] args);
    }

    private final Map<Class<?>, NativeModule> nativeModules = new ConcurrentHashMap<>();
    private final List<JSCallListener> jsListeners = new CopyOnWriteArrayList<>();
    private volatile boolean active;
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    /** Called by the host when it creates the instance: registers and initializes the modules. */
    public void initializeWithInstance(List<NativeModule> modules) {
        for (NativeModule module : modules) nativeModules.put(module.getClass(), module);
        active = true;
        for (NativeModule module : modules) module.initialize();
    }

    /** Called by the host when the instance is torn down. */
    public void destroy() {
        active = false;
        for (NativeModule module : nativeModules.values()) module.invalidate();
    }

    public boolean hasActiveReactInstance() {
        return active;
    }

    @Deprecated
    public boolean hasActiveCatalystInstance() {
        return active;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostPause(Activity activity) {
        if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        return moduleInterface.cast(nativeModules.get(moduleInterface));
    }

    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule module : nativeModules.values()) {
            if (module.getName().equals(moduleName)) return module;
        }
        return null;
    }

    public Collection<NativeModule> getNativeModules() {
        return new ArrayList<>(nativeModules.values());
    }

    public void addJSCallListener(JSCallListener listener) {
        jsListeners.add(listener);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        Object proxy = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    // React Native sends such calls asynchronously to the JS thread; here each
                    // listener runs at once on the calling thread.
                    for (JSCallListener listener : jsListeners) {
                        listener.onCall(jsInterface, method.getName(), args == null ? new Object[0] : args);
                    }
                    return null;
                });
        return jsInterface.cast(proxy);
    }
}
