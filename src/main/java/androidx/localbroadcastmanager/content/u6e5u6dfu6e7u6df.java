/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.localbroadcastmanager.content;

public class u6e5u6dfu6e7u6df {

    public static int _۟ۦۦۨۢ() {
        return 1;
    }
}
