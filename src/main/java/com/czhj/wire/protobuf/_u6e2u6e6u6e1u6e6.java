/*
 * A single static method that always returns 1, reading no state.
 */
package com.czhj.wire.protobuf;

public class _u6e2u6e6u6e1u6e6 {

    public static int _۟ۥۤۧۧ() {
        return 1;
    }
}
