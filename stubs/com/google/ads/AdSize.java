// Stand-in for the ad service's banner size (see AdView): only the size the app asks for.
package com.google.ads;

public class AdSize {
    /**
     * Carries no size, unlike the SDK's 320 by 50 BANNER.
     */
    public static final AdSize BANNER = new AdSize();
}
