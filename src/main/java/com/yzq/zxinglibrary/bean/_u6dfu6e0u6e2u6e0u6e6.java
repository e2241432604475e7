/*
 * Holds one static method that always returns the constant 1.
 */
package com.yzq.zxinglibrary.bean;

public class _u6dfu6e0u6e2u6e0u6e6 {

    public static int _۟ۦۣۨ۠() {
        return 1;
    }
}
