package com.dalvitro.data.net;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to GsonErrorHandleResponseBodyConverter. ResponseBody results never get
 * here: Retrofit's built-in converters take them first.
 */
public class GsonErrorHandleConverterFactory extends Converter.Factory {
    private final Gson gson;

    public GsonErrorHandleConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonErrorHandleResponseBodyConverter<>(gson, type);
    }
}
