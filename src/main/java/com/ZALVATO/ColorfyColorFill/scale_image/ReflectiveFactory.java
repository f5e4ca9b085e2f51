/*
 * Builds new instances of a given class by reflection. Whether a Bitmap.Config was supplied at
 * construction decides which constructor is used.
 */
package com.ZALVATO.ColorfyColorFill.scale_image;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory<T> implements Factory<T> {
    private Class<? extends T> type;
    private Bitmap.Config config;

    public ReflectiveFactory(Class<? extends T> type) {
        this(type, null);
    }

    public ReflectiveFactory(Class<? extends T> type, Bitmap.Config config) {
        this.type = type;
        this.config = config;
    }

    @Override
    public T create() throws IllegalAccessException,
            InstantiationException,
            NoSuchMethodException,
            InvocationTargetException {
        // With no config the no-argument constructor is used. Otherwise the class needs a public
        // constructor that takes a single Bitmap.Config.
        if (config == null) {
            return type.newInstance();
        }
        return type.getConstructor(Bitmap.Config.class).newInstance(config);
    }
}
