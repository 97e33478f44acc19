/*
 * Feed parameters, field for field like BannerRequest; only appId and appKey are nullable.
 */
package com.peldevia.ads.providers

data class FeedRequest(
    val appId: String?,
    val appKey: String?,
    val requestId: String,
    val slotId: String,
    val adWidth: Int,
    val adHeight: Int
)
