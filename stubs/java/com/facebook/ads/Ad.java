// Stand-in for Facebook Audience Network's Ad (the SDK can't run here).
package com.facebook.ads;

/**
 * Empty here, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
