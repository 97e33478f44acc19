// Stand-in for React Native's ReadableArray (host framework, not served as a package here).
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    ArrayList<Object> toArrayList();
}
