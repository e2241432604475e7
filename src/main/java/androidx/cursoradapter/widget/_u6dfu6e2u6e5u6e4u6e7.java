/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.cursoradapter.widget;

public class _u6dfu6e2u6e5u6e4u6e7 {

    public static int _۟ۥۣ۠ۧ() {
        return 1;
    }
}
