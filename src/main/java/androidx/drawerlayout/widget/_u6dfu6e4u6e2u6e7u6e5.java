/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.drawerlayout.widget;

public class _u6dfu6e4u6e2u6e7u6e5 {

    public static int _۟ۦۧ۠ۥ() {
        return 1;
    }
}
