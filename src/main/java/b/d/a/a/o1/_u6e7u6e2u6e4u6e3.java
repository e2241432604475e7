/*
 * A single static method that always returns -1, reading no state.
 */
package b.d.a.a.o1;

public class _u6e7u6e2u6e4u6e3 {

    public static int ۥۥ۟ۧ() {
        return -1;
    }
}
