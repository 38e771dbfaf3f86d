// Stand-in for the Facebook Audience Network Ad interface (obfuscated name as called); ads can't be reached here.
package com.facebook.ads;

public interface a_2 {
}
