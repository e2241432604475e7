/*
 * A single static method that always returns -1, reading no state.
 */
package bykvm_19do.bykvm_19do.bykvm_int108.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108;

public class _u6e4u6e6u6e8u6e2 {

    public static int _۟۠ۧۨۦ() {
        return -1;
    }
}
