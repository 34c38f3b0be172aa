// Stand-in for Facebook Audience Network's AdSize (the SDK can't run here).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
