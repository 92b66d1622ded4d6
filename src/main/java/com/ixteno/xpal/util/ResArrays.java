package com.ixteno.xpal.util;

/**
 * The array length must stay in step with the 11 indexes ProfileHelper reads.
 */
public class ResArrays {
    // String resource ids of the profile item titles, indexed by ProfileItem.titleRes()
    public static final int[] PROFILE_TITLE = {
        2131951999,
        2131952345,
        2131951919,
        2131952220,
        2131951867,
        2131952424,
        2131952451,
        2131951858,
        2131951721,
        2131951923,
        2131951992
    };
}
