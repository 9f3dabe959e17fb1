/*
 * Retrofit converter factory for protobuf messages. Responses are parsed with the parser obtained
 * reflectively from the message class's static parser() method. Request bodies are converted only
 * when the service method carries a RequestType annotation, whose code goes into the request
 * envelope. Types it does not handle get null, so Retrofit moves on to the next factory.
 */
package com.evrivik.tools.net.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.evrivik.tools.net.annotation.RequestType;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ProtoConverterFactory extends Converter.Factory {

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    private ProtoConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only raw classes implementing MessageLite qualify; a parameterized type such as
        // List<Foo> is not a Class and falls through.
        if (type instanceof Class<?> && MessageLite.class.isAssignableFrom((Class<?>) type)) {
            try {
                Parser parser = (Parser) ((Class<?>) type).getDeclaredMethod("parser")
                        .invoke(null);
                return new ProtoResponseBodyConverter<>(parser);
            } catch (Exception e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        } else if (MessageLite.class.isAssignableFrom((Class<?>) type)) {
            // The first RequestType annotation found decides the code; without one, a message
            // parameter gets no converter here.
            for (Annotation item : methodAnnotations) {
                if (item instanceof RequestType) {
                    int requestType = ((RequestType) item).value();
                    return new ProtoRequestBodyConverter<>(requestType);
                }
            }
        }
        return null;
    }
}
