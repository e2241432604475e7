/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.lifecycle.viewmodel;

public class u6e6u6dfu6e4u6df {

    public static int _۟۠ۡۧ۟() {
        return 1;
    }
}
