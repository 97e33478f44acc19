// Stand-in for React Native's JavaScriptModule marker: an interface whose calls run in JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
