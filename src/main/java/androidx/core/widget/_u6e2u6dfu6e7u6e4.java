/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.core.widget;

public class _u6e2u6dfu6e7u6e4 {

    public static int _ۣ۟ۢ۟ۦ() {
        return 1;
    }
}
