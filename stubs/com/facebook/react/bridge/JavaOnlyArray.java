// Stand-in for React Native's JavaOnlyArray: a ReadableArray/WritableArray over a plain list.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Only two methods here; React Native's JavaOnlyArray also has size, getters and other pushes.
 */
public class JavaOnlyArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    static Object toPlain(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        return value;
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : values) result.add(toPlain(value));
        return result;
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
