/*
 * Holds one static method that always returns the constant -1.
 */
package com.yzq.zxinglibrary.bean;

public class _u6e4u6e6u6e5u6e2 {

    public static int _ۣۦۣۥ() {
        return -1;
    }
}
