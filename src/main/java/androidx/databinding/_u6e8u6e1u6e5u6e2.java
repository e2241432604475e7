/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.databinding;

public class _u6e8u6e1u6e5u6e2 {

    public static int _ۣۡۦۥ() {
        return 1;
    }
}
