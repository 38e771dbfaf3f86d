// Stand-in for the Facebook Audience Network AdError (obfuscated name as called); ads can't be reached here.
package com.facebook.ads;

public class c {
}
