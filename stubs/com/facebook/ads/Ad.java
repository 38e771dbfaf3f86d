// Stand-in for the Facebook Audience Network Ad interface; ads can't be reached here.
package com.facebook.ads;

public interface Ad {
}
