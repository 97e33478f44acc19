// Stand-in for React Native's PromiseImpl: the promise the bridge hands a module for a JS call.
// It settles once; a rejection reaches JS as {code, message}.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private Callback resolve;
    private Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public synchronized void resolve(Object value) {
        if (resolve != null) resolve.invoke(value);
        resolve = null;
        reject = null;
    }

    @Override
    public synchronized void reject(String code, String message) {
        if (reject != null) {
            // Unlike React Native's PromiseImpl, the error map here carries only code and message,
            // with no userInfo or native stack.
            WritableMap error = Arguments.createMap();
            error.putString("code", code);
            error.putString("message", message);
            reject.invoke(error);
        }
        resolve = null;
        reject = null;
    }
}
