package com.ZALVATO.ColorfyColorFill.scale_image;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Serializable snapshot of scale, focus and rotation.
 */
public class ZoomState implements Serializable {
    private float scale;
    /**
     * The focus is kept as two floats because PointF is not Serializable.
     */
    private float focusX, focusY;
    private int rotation;

    /**
     * Holds a scale, a focus point and a rotation.
     *
     * @param scale The current scale.
     * @param focus The focus point.
     * @param rotation The rotation.
     */
    public ZoomState(float scale, PointF focus, int rotation) {
        this.scale = scale;
        // focus must be non-null.
        this.focusX = focus.x;
        this.focusY = focus.y;
        this.rotation = rotation;
    }

    public PointF getFocus() {
        // Returns a new PointF each call, so callers can change it without changing the state.
        return new PointF(focusX, focusY);
    }

    public int getRotation() { return rotation; }

    public float getScale() {
        return scale;
    }
}
