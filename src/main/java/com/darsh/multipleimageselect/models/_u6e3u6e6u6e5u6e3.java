/*
 * One method returns the key's String hashCode and throws on a null key; the other always returns
 * 1.
 */
package com.darsh.multipleimageselect.models;

public class _u6e3u6e6u6e5u6e3 {

    public static int _۟۠ۨۡۧ_3(String key) {
        return key.hashCode();
    }

    public static int _۟ۥۥۦۧ() {
        return 1;
    }
}
