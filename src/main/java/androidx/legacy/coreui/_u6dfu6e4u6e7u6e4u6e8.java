/*
 * Has one static method that takes nothing and always returns -1.
 */
package androidx.legacy.coreui;

public class _u6dfu6e4u6e7u6e4u6e8 {

    public static int _ۣ۟ۢۨۧ() {
        return -1;
    }
}
