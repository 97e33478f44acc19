/*
 * Builds the app's React host lazily from the autolinked packages plus two app packages. On
 * creation it sets the release level, loads React Native and notifies the Expo lifecycle
 * dispatcher, which also receives configuration changes.
 */
package com.soldaza.io

import reactpackages.AppPackage
import reactpackages.ExtraAppPackage

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  /**
   * Built on the first read of reactHost. AppPackage and ExtraAppPackage are appended after the
   * autolinked PackageList.
   */
  private val reactHostLazy = lazy {
    ExpoReactHostFactory.getDefaultReactHost(
      context = applicationContext,
      packageList = PackageList(this).packages.apply {
        add(AppPackage())
        add(ExtraAppPackage())
      }
    )
  }

  override val reactHost: ReactHost by reactHostLazy

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    return ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }

  override fun onCreate() {
    super.onCreate()
    DefaultNewArchitectureEntryPoint.releaseLevel =
      try {
        // "stable" uppercases to STABLE, so the catch branch runs only if the enum has no constant
        // by that name.
        ReleaseLevel.valueOf("stable".uppercase())
      } catch (e: IllegalArgumentException) {
        ReleaseLevel.STABLE
      }
    ReactNativeApplicationEntryPoint.loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }
}
