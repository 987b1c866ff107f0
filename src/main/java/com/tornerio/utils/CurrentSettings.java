/*
 * Static fields with no initial value and a private constructor; until something assigns them, any
 * comparison against them compares against null.
 */
package com.tornerio.utils;

/**
 * Middle-industry codes (MidCode of the data-version entries) that pick how HomeActivity reads
 * an entry's data files. The server's code values are not in the code base: they stay null until
 * set.
 */
public class CurrentSettings {

    public static String INDUSTRY_DRUG;
    public static String INDUSTRY_FOOD;
    public static String INDUSTRY_MEDICAL;
    public static String INDUSTRY_BIOPHARMACEUTICAL;
    public static String INDUSTRY_ENERGY;

    private CurrentSettings() {
    }
}
