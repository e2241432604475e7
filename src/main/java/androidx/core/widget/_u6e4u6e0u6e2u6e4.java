/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.core.widget;

public class _u6e4u6e0u6e2u6e4 {

    public static int ۥۢۡۡ() {
        return 1;
    }
}
