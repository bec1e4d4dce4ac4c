/*
 * Dagger factory whose create() always returns one shared instance, while get() builds a new
 * JsonSerializerUtil on every call.
 */
package com.dalvitro.data.serializer;

import dagger.internal.Factory;

public final class JsonSerializerUtil_Factory implements Factory<JsonSerializerUtil> {
    private static final JsonSerializerUtil_Factory INSTANCE = new JsonSerializerUtil_Factory();

    @Override
    public JsonSerializerUtil get() {
        return new JsonSerializerUtil();
    }

    public static Factory<JsonSerializerUtil> create(){
        return INSTANCE;
    }
}
