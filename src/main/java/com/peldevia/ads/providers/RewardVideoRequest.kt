/*
 * Reward video parameters; appId, appKey and userId may be null.
 */
package com.peldevia.ads.providers

data class RewardVideoRequest(
    val appId: String?,
    val appKey: String?,
    val slotId: String,
    val userId: String?
)
