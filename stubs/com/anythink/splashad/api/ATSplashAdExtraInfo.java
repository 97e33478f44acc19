// Stand-in for the Taku/AnyThink SDK's splash dismissal info; the stand-in reports none.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
