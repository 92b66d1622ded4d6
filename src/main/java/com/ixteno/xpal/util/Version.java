package com.ixteno.xpal.util;

/**
 * Version names such as "1.10.2".
 */
public class Version {

    /**
     * True when version is newer than base, comparing the dot-separated numbers one by one
     * ("1.10" is newer than "1.9", "1.2.1" than "1.2"). An empty version is never newer.
     */
    public static boolean compareVersion(String version, String base) {
        if (Common.empty(version)) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = Common.empty(base) ? new String[0] : base.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * The leading digits of a part ("3-beta" gives 3), 0 for none.
     */
    private static int number(String part) {
        int n = 0;
        for (char c : part.toCharArray()) {
            if (c < '0' || c > '9') {
                break;
            }
            n = n * 10 + (c - '0');
        }
        return n;
    }
}
