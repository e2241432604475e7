/*
 * Has one static method that takes nothing and always returns 1.
 */
package androidx.core.database.sqlite;

public class _u6e4u6e6u6e7u6e3 {

    public static int _ۣ۟ۤۧ() {
        return 1;
    }
}
