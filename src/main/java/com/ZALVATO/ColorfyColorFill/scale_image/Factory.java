/*
 * Produces a new T on each call, and creation may fail with any reflective exception listed.
 */
package com.ZALVATO.ColorfyColorFill.scale_image;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {
    T create() throws IllegalAccessException,
            InstantiationException,
            NoSuchMethodException,
            InvocationTargetException;
}
