// Stand-in for the Taku/AnyThink SDK's ATAdInfo: what an impression reports. The stand-in has no
// ad networks or bidding, so firm id and eCPM are 0.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public double getEcpm() {
        return 0.0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    /**
     * The SDK placement id, not the network's own.
     */
    public String getNetworkPlacementId() {
        return placementId;
    }
}
