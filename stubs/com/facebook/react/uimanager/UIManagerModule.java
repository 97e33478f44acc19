// Stand-in for React Native's UIManagerModule (host framework, not served as a package here). The
// host registers it with the view managers of every package. JS creates views by tag under a root
// view; native code reports the size a view took through updateNodeSize.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UIManagerModule extends ReactContextBaseJavaModule {
    private final List<ViewManager> viewManagers;
    private final Map<Integer, View> views = new ConcurrentHashMap<>();
    private final Map<Integer, int[]> nodeSizes = new ConcurrentHashMap<>();
    private int nextRootTag = 1;

    public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
        super(reactContext);
        this.viewManagers = new ArrayList<>(viewManagers);
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public List<ViewManager> getViewManagers() {
        return new ArrayList<>(viewManagers);
    }

    /** Root tags are 1, 11, 21, ... as in React Native. */
    public synchronized int addRootView(ViewGroup rootView) {
        int tag = nextRootTag;
        nextRootTag += 10;
        rootView.setId(tag);
        views.put(tag, rootView);
        return tag;
    }

    /** Creates the view through the manager registered as className and adds it under the root. */
    @SuppressWarnings("unchecked")
    public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
        ViewGroup root = (ViewGroup) views.get(rootViewTag);
        for (ViewManager manager : viewManagers) {
            if (manager.getName().equals(className)) {
                ThemedReactContext themed = new ThemedReactContext(getReactApplicationContext(), root.getContext());
                View view = manager.createView(tag, themed, props);
                views.put(tag, view);
                // React Native attaches a new view only through a later manageChildren or
                // setChildren call; this stub adds it straight under the root.
                root.addView(view);
                return;
            }
        }
        throw new IllegalArgumentException("No ViewManager found for class " + className);
    }

    public void updateNodeSize(int nodeViewTag, int newWidth, int newHeight) {
        // React Native uses this size for the node's layout; this stub only stores it for
        // getNodeSize.
        nodeSizes.put(nodeViewTag, new int[] {newWidth, newHeight});
    }

    /** The size last given to the node, {width, height} in px, or null. */
    public int[] getNodeSize(int nodeViewTag) {
        return nodeSizes.get(nodeViewTag);
    }
}
