// Stand-in for the DU ad SDK's AdError; the DU ad network can't be reached here.
package com.duapps.ad;

public class AdError {
}
