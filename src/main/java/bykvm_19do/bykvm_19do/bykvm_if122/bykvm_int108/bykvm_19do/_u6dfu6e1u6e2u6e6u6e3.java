/*
 * A single static method that always returns 1, reading no state.
 */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_int108.bykvm_19do;

public class _u6dfu6e1u6e2u6e6u6e3 {

    public static int _ۣۣ۟۠() {
        return 1;
    }
}
