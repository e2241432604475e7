/*
 * Has one static method that takes nothing and always returns -1.
 */
package androidx.media;

public class _u6e3u6e5u6dfu6df {

    public static int ۥۦۢۤ() {
        return -1;
    }
}
