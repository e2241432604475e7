/*
 * A single static method that always returns 1, reading no state.
 */
package com.asus.msa.SupplementaryDID;

public class _u6e1u6dfu6e1u6e4 {

    public static int _ۣ۟۟ۦۦ() {
        return 1;
    }
}
