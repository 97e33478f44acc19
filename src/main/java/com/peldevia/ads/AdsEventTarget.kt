/*
 * Optional hook through which a container hands its view id to its child.
 */
package com.peldevia.ads

interface AdsEventTarget {
  fun setEventTargetId(viewId: Int)
}
