/*
 * Interstitial parameters: nullable appId and appKey, required slotId, no size fields.
 */
package com.peldevia.ads.providers

data class InterstitialRequest(
    val appId: String?,
    val appKey: String?,
    val slotId: String
)
