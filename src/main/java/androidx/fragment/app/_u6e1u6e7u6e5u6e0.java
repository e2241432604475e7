/*
 * Has one static method that takes nothing and always returns -1.
 */
package androidx.fragment.app;

public class _u6e1u6e7u6e5u6e0 {

    public static int _۟ۧۦۥۧ() {
        return -1;
    }
}
