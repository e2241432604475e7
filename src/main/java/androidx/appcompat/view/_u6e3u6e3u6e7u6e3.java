/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.appcompat.view;

public class _u6e3u6e3u6e7u6e3 {

    public static int _۠۠ۤۧ() {
        return 1;
    }
}
