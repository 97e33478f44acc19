/*
 * Props contract that a banner child view must implement.
 */
package com.peldevia.ads

interface AdsBannerConfigurable {
  fun setAppId(value: String?)
  fun setAppKey(value: String?)
  fun setSlotId(value: String?)
  fun setRequestId(value: String?)
  fun setAdWidth(value: Int)
  fun setAdHeight(value: Int)
}
