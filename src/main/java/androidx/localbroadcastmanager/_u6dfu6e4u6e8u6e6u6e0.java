/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.localbroadcastmanager;

public class _u6dfu6e4u6e8u6e6u6e0 {

    public static int _۟ۥۡۨۦ() {
        return 1;
    }
}
