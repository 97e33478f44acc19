/*
 * Gives React two native modules, each built with the given context, and no view managers.
 * AppStartTest expects them to register as DownloadService and MemoryPressure.
 */
package reactpackages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.soldaza.io.DownloadServiceModule
import com.soldaza.io.MemoryPressureModule

/**
 * Registers the app's own modules: the download foreground service and memory pressure events.
 */
class AppPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(DownloadServiceModule(reactContext), MemoryPressureModule(reactContext))

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
