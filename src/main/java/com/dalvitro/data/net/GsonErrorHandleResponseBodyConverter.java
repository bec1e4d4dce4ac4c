/*
 * A Retrofit converter that reads a JSON body, throws ApiException with the server's code and
 * result when the success flag is false, and otherwise parses the body into the target type.
 */
package com.dalvitro.data.net;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.ErrResponse;
import com.garrivan.domain.module.ResultResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonErrorHandleResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonErrorHandleResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException, ApiException {
        // string() drains the body, so the text is kept and parsed up to twice from this copy;
        // each of the two exit paths then closes the body.
        String response = value.string();
        boolean result = gson.fromJson(response, ResultResponse.class).success;
        if (!result) {
            value.close();
            ErrResponse errResponse = gson.fromJson(response, ErrResponse.class);
            throw new ApiException(errResponse.code, errResponse.result);
        }
        try {
            return gson.fromJson(response, type);
        } finally {
            value.close();
        }
    }
}
