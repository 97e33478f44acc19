/*
 * Builds the running app for a test: the manifest's launcher intent names the activity, and
 * Robolectric's setup takes it through create and resume. Properties initialise in declaration
 * order, so reactContext is read only after that launch, and its !! throws if no React context
 * came of it. The JS call listener files device events and view events by target module. call
 * hands a method a PromiseImpl, then pumps the main looper until one of its callbacks has run.
 */
package com.soldaza.io

import android.app.Activity
import android.os.Looper
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user starts it: the manifest's launcher activity, resumed, with the JS side played by
 * the test: it records the events native code emits and settles promises.
 */
class StartedApp {
  val application = RuntimeEnvironment.getApplication() as MainApplication
  @Suppress("UNCHECKED_CAST")
  val controller: ActivityController<Activity> = run {
    val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
    Robolectric.buildActivity(activityClass, launch).setup()
  }
  val activity: Activity get() = controller.get()
  val reactContext: ReactApplicationContext = application.reactHost.currentReactContext!!

  /** Device events as (name, payload); view events as (view tag, name, payload). */
  val events = CopyOnWriteArrayList<Pair<String, Any?>>()
  val viewEvents = CopyOnWriteArrayList<Triple<Int, String, Map<String, Any?>>>()

  init {
    // Calls to any other JS module are ignored, and view event payloads are copied to plain maps
    // so tests can compare them.
    reactContext.addJSCallListener { module, _, args ->
      when (module) {
        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java -> events += (args[0] as String) to args[1]
        RCTEventEmitter::class.java ->
          viewEvents += Triple(args[0] as Int, args[1] as String, (args[2] as com.facebook.react.bridge.ReadableMap).toHashMap())
      }
    }
  }

  inline fun <reified T> module(): T = reactContext.nativeModules.filterIsInstance<T>().single()

  fun eventNames(name: String): List<Any?> = events.filter { it.first == name }.map { it.second }

  /** Runs what is posted to the main looper until [done] holds, letting background threads work. */
  fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      if (done()) return
      check(System.currentTimeMillis() < end) { "timed out" }
      Thread.sleep(10)
    }
  }

  /** Calls a promise method as JS does and waits for it to settle. */
  fun call(method: (Promise) -> Unit): Settled {
    var settled: Settled? = null
    method(PromiseImpl({ settled = Settled(true, it.firstOrNull()) }, { settled = Settled(false, it.firstOrNull()) }))
    idleUntil { settled != null }
    return settled!!
  }

  data class Settled(val resolved: Boolean, val value: Any?) {
    /** The payload as JS sees it: maps become plain maps. */
    val plain: Any? get() = (value as? com.facebook.react.bridge.ReadableMap)?.toHashMap() ?: value
    /**
     * Null when the payload is not a map.
     */
    val code: Any? get() = (plain as? Map<*, *>)?.get("code")
  }
}
