/*
 * Wraps a serialized protobuf message in a Protos.Request envelope carrying the request code and
 * an Android platform marker, then sends the envelope bytes as an application/x-protobuf body.
 */
package com.evrivik.tools.net.converter;

import retrofit2.Converter;

import com.evrivik.tools.common.proto.Protos;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ProtoRequestBodyConverter<T extends MessageLite> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");
    /**
     * Code taken from the service method's RequestType annotation, fixed for this converter
     * instance.
     */
    private int requestType;

    ProtoRequestBodyConverter(int type) {
        requestType = type;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The message is serialized first and nested as raw bytes in the envelope's data field.
        ByteString data = value.toByteString();
        byte[] array = Protos.Request.newBuilder()
                .setCode(requestType)
                .setPlatform(Protos.Request.Platform.ANDROID)
                .setData(data)
                .build()
                .toByteArray();
        return RequestBody.create(MEDIA_TYPE, array);
    }
}
