// Stand-in for the Facebook Audience Network AdError; ads can't be reached here.
package com.facebook.ads;

/**
 * This AdError is empty, unlike the real one, which has an error code and message.
 */
public class AdError {
}
