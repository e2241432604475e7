/*
 * Has one static method that takes nothing and always returns -1.
 */
package androidx.core.provider;

public class u6e6u6e0u6e0 {

    public static int _ۣ۟ۡۨۦ() {
        return -1;
    }
}
