// Stand-in for the DU ad SDK's AdError (obfuscated name as called); the DU ad network can't be reached here.
package com.duapps.ad;

public class a_2 {
}
