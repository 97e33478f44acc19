// Stand-in for React Native's ReleaseLevel (host framework, not served as a package here).
package com.facebook.react.common;

public enum ReleaseLevel {
    EXPERIMENTAL,
    CANARY,
    STABLE
}
