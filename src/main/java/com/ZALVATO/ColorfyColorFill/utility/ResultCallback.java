/*
 * Single-method callback carrying one untyped result; PulseAnimator passes null.
 */
package com.ZALVATO.ColorfyColorFill.utility;

public interface ResultCallback {
    void onResult(Object result);
}
