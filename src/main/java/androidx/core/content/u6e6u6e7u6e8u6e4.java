/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.core.content;

public class u6e6u6e7u6e8u6e4 {

    public static int _ۣۡۢۢ() {
        return 1;
    }
}
