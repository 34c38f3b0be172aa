// Stand-in for Facebook Audience Network's AdError (the SDK can't run here).
package com.facebook.ads;

/**
 * Empty here; the SDK's AdError carries an error code and message.
 */
public class AdError {
}
