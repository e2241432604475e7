/*
 * Holds one static method that always returns the constant -1.
 */
package me.jessyan.retrofiturlmanager;

public class _u6e1u6e5u6e7u6e8 {

    public static int _۟ۦۣۧۨ() {
        return -1;
    }
}
