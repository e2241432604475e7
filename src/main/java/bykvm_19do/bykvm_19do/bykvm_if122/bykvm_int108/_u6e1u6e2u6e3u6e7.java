/*
 * A single static method that always returns 1, reading no state.
 */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_int108;

public class _u6e1u6e2u6e3u6e7 {

    public static int _۟ۡۦۡۤ() {
        return 1;
    }
}
