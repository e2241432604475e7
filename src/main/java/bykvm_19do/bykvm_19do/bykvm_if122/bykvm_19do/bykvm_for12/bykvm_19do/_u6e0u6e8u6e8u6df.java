/*
 * A single static method that always returns -1, reading no state.
 */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_for12.bykvm_19do;

public class _u6e0u6e8u6e8u6df {

    public static int _۟ۦۥۥۧ() {
        return -1;
    }
}
