/*
 * A single static method that always returns 1, reading no state.
 */
package com.afollestad.materialdialogs.folderselector;

public class _u6dfu6e6u6dfu6e2u6e2 {

    public static int _۟ۥۨۧ۠() {
        return 1;
    }
}
