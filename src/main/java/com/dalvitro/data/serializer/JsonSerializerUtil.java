package com.dalvitro.data.serializer;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One Gson instance is created per JsonSerializerUtil and reused for every call.
 */
@Singleton
public class JsonSerializerUtil {
    private final Gson gson;
    @Inject public JsonSerializerUtil(){
        this.gson = new Gson();
    }

    /**
     * Serialize an object to Json.
     * @param object to serialize.
     */
    public String serialize(Object object, Class type) {
        return this.gson.toJson(object, type);
    }

    /**
     * Serialize an object to Json.
     * @param object to serialize.
     */
    public String serialize(Object object) {
        return this.gson.toJson(object);
    }

    /**
     * Deserialize a json representation of an object.
     * @param jsonString A json string to deserialize.
     * @param classOfT class type
     * @return the deserialized object
     */
    public <T> T deserializeToObject(String jsonString, Class<T> classOfT) {
        return this.gson.fromJson(jsonString, classOfT);
    }

    /**
     * Gson needs a full parameterized Type here because classOfT alone loses the list's element
     * type to erasure.
     */
    public <T> ArrayList<T> deserializeToList(String jsonString, Class<T> classOfT) {

        final Type parameterized = new ListParameterizedType(classOfT);

        // A null or empty jsonString makes Gson return null rather than an empty list.
        final ArrayList<T> list = this.gson.fromJson(jsonString, parameterized);
        return list;
    }
}
