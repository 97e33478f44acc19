/*
 * Adds the updater module to the React host as a package with one native module and no view
 * managers. Each call builds a new module bound to the given context.
 */
package reactpackages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.peldevia.updater.ReactNativeUpdaterModule

/**
 * Registers ReactNativeUpdaterModule, which has no package of its own.
 */
class ExtraAppPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(ReactNativeUpdaterModule(reactContext))

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
