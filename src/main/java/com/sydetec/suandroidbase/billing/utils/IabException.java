package com.sydetec.suandroidbase.billing.utils;

/**
 * Exception thrown when something went wrong with in-app billing
 */
public class IabException extends Exception {
    /**
     * Keeps the full billing result, so callers can read the response code and not only the
     * message text.
     */
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    /**
     * The exception message is the result's message, which already carries the response
     * description.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
