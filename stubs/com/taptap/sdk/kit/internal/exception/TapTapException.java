// Stand-in for TapTap's SDK (not served): the error a TapTap call fails with.
package com.taptap.sdk.kit.internal.exception;

public class TapTapException extends Exception {
    public TapTapException(String message) {
        super(message);
    }
}
