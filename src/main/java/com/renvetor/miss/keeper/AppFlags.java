package com.renvetor.miss.keeper;

/**
 * Flags shared between screens for the life of the process.
 */
public class AppFlags {

    /**
     * Set by HomeFragment once its counters finish; the next ResultActivity then loads the auto
     * placement and clears it.
     */
    public static boolean autoCleanResult = false;
}
