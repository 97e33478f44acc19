// Stand-in for React Native's ViewManager (host framework, not served as a package here): creates a
// native view for a JS component and applies JS props through the @ReactProp setters.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public T createView(int reactTag, ThemedReactContext reactContext, ReadableMap props) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        if (props != null) updateProperties(view, props);
        return view;
    }

    /** A prop set to null gets the setter's default, as when JS removes it. */
    public void updateProperties(T view, ReadableMap props) {
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop == null || !props.hasKey(prop.name())) continue;
            String name = prop.name();
            Class<?> type = method.getParameterTypes()[1];
            Object value;
            if (type == int.class) {
                value = props.isNull(name) ? prop.defaultInt() : props.getInt(name);
            } else {
                value = props.getString(name);
            }
            try {
                method.invoke(this, view, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Error while updating prop " + name, e);
            }
        }
    }
}
