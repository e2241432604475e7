/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.core.telephony.mbms;

public class _u6dfu6e2u6e3u6e1u6df {

    public static int _۟ۢۨ۠ۤ() {
        return 1;
    }
}
