/*
 * A single static method that always returns 1, reading no state.
 */
package bykvm_19do.bykvm_19do.bykvm_int108.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

public class _u6dfu6e4u6e4u6e7u6e1 {

    public static int ۥ۟ۡۤ() {
        return 1;
    }
}
