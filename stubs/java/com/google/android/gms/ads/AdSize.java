// Stand-in for Google Mobile Ads' AdSize (the SDK is not served here).
package com.google.android.gms.ads;

/**
 * An enum here; the SDK's AdSize is a class.
 */
public enum AdSize {
    SMART_BANNER
}
