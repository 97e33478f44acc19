/*
 * Lists the React packages the host starts with: ads, picture-in-picture and the security bridge.
 * Each getPackages call creates the packages anew and returns them in a mutable list that the
 * caller can extend.
 */
package com.facebook.react;

import android.app.Application;

import com.peldevia.ads.ReactNativeAdsPackage;
import com.peldevia.pip.PictureInPicturePackage;
import com.peldevia.securitybridge.SecurityBridgePackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked packages: the app's local native libraries.
 */
public class PackageList {
    private final Application application;

    public PackageList(Application application) {
        this.application = application;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new ReactNativeAdsPackage(),
                new PictureInPicturePackage(),
                new SecurityBridgePackage()
        ));
    }
}
