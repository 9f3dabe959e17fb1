package com.evrivik.tools.net.converter;

import c.d;

import com.evrivik.tools.common.proto.Protos;
import com.google.protobuf.e;
import com.google.protobuf.q;

import java.io.IOException;

import okhttp3.u;
import okhttp3.z;

/**
 * Serializes a message and wraps it in a Protos.Request envelope that also carries the request
 * type and the Android platform tag.
 */
final class ProtoRequestBodyConverter<T extends q> implements d<T, z> {

    private static final u MEDIA_TYPE = u.a("application/x-protobuf");
    private int requestType;

    ProtoRequestBodyConverter(int type) {
        requestType = type;
    }

    @Override
    public z a(T value) throws IOException {
        // The message bytes go into the envelope's data field.
        e data = value.s();
        byte[] array = Protos.Request.newBuilder()
                .setCode(requestType)
                .setPlatform(Protos.Request.Platform.ANDROID)
                .setData(data)
                .e()
                .t();
        return z.a(MEDIA_TYPE, array);
    }
}
