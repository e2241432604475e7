/*
 * resetFlag always returns 1 and reads or changes no state.
 */
package com.od.internal;

public class OdHelper {

    public static int resetFlag() {
        return 1;
    }
}
