/*
 * Exposes an app-update flow to JavaScript as the ReactNativeUpdater module, keeping the running
 * AppUpdateController in an atomic slot. checkAppUpdate reads the options, filling in defaults for
 * missing or null keys, then builds a controller, stores it and starts it. startAppUpdate and
 * cancelAppUpdate forward to whatever controller the slot holds. The controller empties the slot
 * through its onFinished callback, and invalidate empties it and stops the flow when the module is
 * torn down.
 */
package com.peldevia.updater

import android.util.Log

import app.update.AppUpdateController

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

import java.util.concurrent.atomic.AtomicReference

class ReactNativeUpdaterModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Null when idle. Filled by checkAppUpdate and emptied by onFinished or invalidate.
     */
    private val controllerRef = AtomicReference<AppUpdateController?>()

    override fun getName(): String = "ReactNativeUpdater"

    /**
     * Accepts JavaScript event-subscription calls and does nothing with them.
     */
    @ReactMethod
    fun addListener(eventName: String) = Unit

    @ReactMethod
    fun removeListeners(count: Int) = Unit

    @ReactMethod
    fun checkAppUpdate(options: ReadableMap?, callback: Callback?) {
        // A filled slot means a flow is still running, so this call returns without touching its
        // callback.
        if (controllerRef.get() != null) {
            Log.d(TAG, "Updater already running, skip duplicate call.")
            return
        }

        // An option counts only when its key is present and not null. Otherwise
        // promptInstallDialog and autoDownload both default to true.
        val promptInstallDialog = if (options != null && options.hasKey("promptInstallDialog") && !options.isNull("promptInstallDialog")) {
            options.getBoolean("promptInstallDialog")
        } else {
            true
        }

        // This value is passed to the controller as its blocking flag.
        val autoDownload = if (options != null && options.hasKey("autoDownload") && !options.isNull("autoDownload")) {
            options.getBoolean("autoDownload")
        } else {
            true
        }

        // Non-string and blank entries are dropped, so ["a", 3, " "] becomes ["a"]. An empty list
        // can result, while a missing key gives null.
        val updateHosts = if (options != null && options.hasKey("updateHosts") && !options.isNull("updateHosts")) {
            options.getArray("updateHosts")
                ?.toArrayList()
                ?.filterIsInstance<String>()
                ?.filter { it.isNotBlank() }
        } else {
            null
        }

        // Entries with a blank key, or with a value that is not a non-blank string, are dropped,
        // so {"X-Sig": "abc", "n": 1} becomes {"X-Sig": "abc"}.
        val signatureHeaders = if (options != null && options.hasKey("signatureHeaders") && !options.isNull("signatureHeaders")) {
            options.getMap("signatureHeaders")
                ?.toHashMap()
                ?.mapNotNull { (key, value) ->
                    if (key.isNullOrBlank() || value !is String || value.isBlank()) {
                        null
                    } else {
                        key to value
                    }
                }
                ?.toMap()
        } else {
            null
        }

        // lateinit lets onFinished capture the controller before it exists. compareAndSet clears
        // the slot only while it still holds this controller, so a late completion never clears a
        // newer one.
        lateinit var controller: AppUpdateController
        controller = AppUpdateController(
            context = reactContext,
            callback = callback,
            showPrompts = promptInstallDialog,
            blocking = autoDownload,
            updateHosts = updateHosts,
            requestHeaders = signatureHeaders,
            onFinished = { controllerRef.compareAndSet(controller, null) }
        )
        // The controller is stored before startUpdateFlow, so approval calls and an early
        // onFinished during the flow already find it in the slot.
        controllerRef.set(controller)
        controller.startUpdateFlow()
    }

    @ReactMethod
    fun startAppUpdate() {
        // The slot is read once, so the null check and the call use the same controller even if
        // onFinished clears the slot in between.
        val controller = controllerRef.get()
        if (controller != null) {
            controller.approveDownload()
        } else {
            Log.w(TAG, "No pending app update is available.")
        }
    }

    @ReactMethod
    fun cancelAppUpdate() {
        val controller = controllerRef.get()
        if (controller != null) {
            controller.cancelPendingApproval()
        } else {
            Log.d(TAG, "No pending app update is available to cancel.")
        }
    }

    override fun invalidate() {
        // Clearing and stopping in one step makes a concurrent onFinished's compareAndSet fail
        // harmlessly.
        controllerRef.getAndSet(null)?.stopUpdateFlow()
        super.invalidate()
    }

    companion object {
        private const val TAG = "ReactNativeUpdater"
    }
}
