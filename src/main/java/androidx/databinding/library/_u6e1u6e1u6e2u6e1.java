/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.databinding.library;

public class _u6e1u6e1u6e2u6e1 {

    public static int _ۡۧۡۥ() {
        return 1;
    }
}
