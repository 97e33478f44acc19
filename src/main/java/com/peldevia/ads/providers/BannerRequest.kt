/*
 * Banner parameters; only appId and appKey may be null.
 */
package com.peldevia.ads.providers

data class BannerRequest(
    val appId: String?,
    val appKey: String?,
    val requestId: String,
    val slotId: String,
    val adWidth: Int,
    val adHeight: Int
)
