/*
 * Turns billing response codes into readable strings of the form code:description.
 */
package com.sydetec.suandroidbase.billing.utils;

public class IabHelper {

    /** The billing service's response codes, indexed by code. */
    private static final String[] RESPONSE_DESCRIPTIONS = {
            "0:OK", "1:User Canceled", "2:Service Unavailable", "3:Billing Unavailable",
            "4:Item unavailable", "5:Developer Error", "6:Error", "7:Item Already Owned",
            "8:Item not owned"};

    public static String getResponseDesc(int code) {
        // Out-of-range codes still get a string: -1 gives -1:Unknown and 9 gives 9:Unknown, while
        // 7 gives 7:Item Already Owned.
        if (code < 0 || code >= RESPONSE_DESCRIPTIONS.length) {
            return code + ":Unknown";
        }
        return RESPONSE_DESCRIPTIONS[code];
    }
}
