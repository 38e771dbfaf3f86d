package com.sydetec.suandroidbase.billing.utils;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed og a response code (an integer) and a message or 
 * description of the result.
 */
public class IabResult {
    int responseCode;
    String message;
    public IabResult(int response, String message) {
        responseCode = response;
        // A null or blank message falls back to the bare response description; otherwise the
        // description is appended, as in "Purchase failed (response: <description>)".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public String getMessage() { return message; }
    @Override public String toString() { return "IabResult: " +  getMessage(); }
}
