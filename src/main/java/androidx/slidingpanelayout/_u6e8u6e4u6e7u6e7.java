/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.slidingpanelayout;

public class _u6e8u6e4u6e7u6e7 {

    public static int _ۣۦ۠ۤ() {
        return 1;
    }
}
