/*
 * Gives each layout variable a fixed int id. DataBinderMapper.convertBrIdToString uses these same
 * values as indexes into its array of names.
 */
package com.renvetor.miss;

/**
 * Written as the data binding compiler generates it: one id per layout variable, 0 for all.
 */
public class BR {
    public static final int _all = 0;
    public static final int adData = 1;
    public static final int item = 2;
    public static final int lockData = 3;
    public static final int model = 4;
    public static final int presenter = 5;
}
