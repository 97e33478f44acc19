// Stand-in for React Native's WritableArray (host framework, not served as a package here).
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);
}
