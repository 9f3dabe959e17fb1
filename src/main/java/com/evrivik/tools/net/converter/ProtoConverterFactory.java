package com.evrivik.tools.net.converter;

import c.d;
import c.l;

import com.evrivik.tools.net.annotation.RequestType;
import com.google.protobuf.q;
import com.google.protobuf.t;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ab;
import okhttp3.z;

/**
 * Handles only protobuf message classes; returning null lets Retrofit fall through to other
 * converter factories.
 */
public final class ProtoConverterFactory extends d.a_2 {

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    private ProtoConverterFactory() {
    }

    @Override
    public d<ab, ?> a(Type type, Annotation[] annotations, l retrofit) {
        if (type instanceof Class<?> && q.class.isAssignableFrom((Class<?>) type)) {
            try {
                // Gets the generated static parser() method through reflection, so the type must
                // be a concrete generated message class.
                t parser = (t) ((Class<?>) type).getDeclaredMethod("parser")
                        .invoke(null);
                return new ProtoResponseBodyConverter<>(parser);
            } catch (Exception e) {
                // Only the cause is kept, which is null for reflection failures that have no
                // cause.
                throw new RuntimeException(e.getCause());
            }
        }
        return null;
    }

    @Override
    public d<?, z> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, l retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        } else if (q.class.isAssignableFrom((Class<?>) type)) {
            // A message parameter without @RequestType gets no converter here.
            for (Annotation item : methodAnnotations) {
                if (item instanceof RequestType) {
                    int requestType = ((RequestType) item).type();
                    return new ProtoRequestBodyConverter<>(requestType);
                }
            }
        }
        return null;
    }
}
