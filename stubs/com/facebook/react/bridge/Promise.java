// Stand-in for React Native's Promise (host framework, not served as a package here).
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
