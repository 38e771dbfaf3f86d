/*
 * Checks how IabResult builds its message from a response code. The code and its description are
 * appended to a given message, and they stand alone when the message is blank or null.
 */
package com.sydetec.suandroidbase.billing;

import static org.junit.Assert.assertEquals;

import com.sydetec.suandroidbase.billing.utils.IabResult;

import org.junit.Test;

public class IabResultTest {

    @Test
    public void theMessageCarriesTheResponseDescription() {
        assertEquals("Purchase failed (response: 1:User Canceled)", new IabResult(1, "Purchase failed").getMessage());
        assertEquals("7:Item Already Owned", new IabResult(7, " ").getMessage());
        assertEquals("IabResult: -1:Unknown", new IabResult(-1, null).toString());
    }
}
