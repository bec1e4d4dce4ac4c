/*
 * A ParameterizedType naming an ArrayList of one element type, so Gson can read a JSON array into
 * a list when the element type is only known at run time.
 */
package com.dalvitro.data.serializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The type ArrayList&lt;elementType&gt;, for Gson.
 */
public class ListParameterizedType implements ParameterizedType {
    private final Type elementType;

    public ListParameterizedType(Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
