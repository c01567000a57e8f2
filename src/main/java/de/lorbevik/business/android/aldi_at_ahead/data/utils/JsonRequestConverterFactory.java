/*
 * Plugs into Retrofit as a request-body converter factory that handles only parameters carrying a
 * ParamKey annotation. For such a parameter, the inner converter serializes the argument with the
 * shared Gson, nests the tree under the annotation's value as the single field of a new JSON
 * object, and sends that text with the JSON media type. Every other parameter is left to the base
 * factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonRequestConverterFactory extends Converter.Factory {

    /**
     * Parsed once when the class loads and shared by every converter built here.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json");

    private final Gson gson;

    static MediaType getMediaType() {
        return jsonMediaType;
    }

    private JsonRequestConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonRequestConverterFactory create(@NonNull Gson gson) {
        return new JsonRequestConverterFactory(gson);
    }

    /**
     * Only parameter annotations decide the outcome; the declared type and the method annotations
     * are ignored.
     */
    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The first ParamKey found wins; any later one on the same parameter is never read.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof ParamKey) {
                return new JsonFieldRequestBodyConverter<>(gson, ((ParamKey) annotation).value());
            }
        }

        // The base Converter.Factory returns null, which tells Retrofit to try its next converter
        // factory.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    // Wraps the serialized body in a JSON object under the given field name.
    private final class JsonFieldRequestBodyConverter<T> implements Converter<T, RequestBody> {

        private final Gson gson;

        private final String fieldName;

        private JsonFieldRequestBodyConverter(Gson gson,
                                              String fieldName) {
            this.gson = gson;
            this.fieldName = fieldName;
        }

        @Override
        public RequestBody convert(@NonNull T object) {
            // Example: with field name "user" and an object whose tree is {"id":5}, the body sent
            // is {"user":{"id":5}}.
            JsonElement jsonObject = gson.toJsonTree(object);
            JsonObject wrapper = new JsonObject();
            wrapper.add(fieldName, jsonObject);

            return RequestBody.create(gson.toJson(wrapper), getMediaType());
        }
    }

}
