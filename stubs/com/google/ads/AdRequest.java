// Stand-in for the ad service's ad request (see AdView): a request with no settings.
package com.google.ads;

public class AdRequest {
}
