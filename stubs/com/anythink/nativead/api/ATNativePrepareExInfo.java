// Stand-in for the Taku/AnyThink SDK's native prepare options; the stand-in takes none.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
