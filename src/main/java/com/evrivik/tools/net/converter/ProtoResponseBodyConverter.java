/*
 * Decodes a Protos.Response envelope from the body. A zero code means success, and its data is
 * parsed with the message type's parser. Any other code reparses the data as an Item whose count
 * and name become an ApiException. The body is closed either way.
 */
package com.evrivik.tools.net.converter;

import retrofit2.Converter;

import com.evrivik.tools.common.proto.Protos;
import com.evrivik.tools.common.text.CommonUtils;
import com.evrivik.tools.net.error.ApiException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The type parameter is named MessageLite and hides the imported protobuf class here, so
 * Parser<MessageLite> refers to the parameter.
 */
public final class ProtoResponseBodyConverter<MessageLite> implements Converter<ResponseBody, MessageLite> {
    private final Parser<MessageLite> parser;
    private final ExtensionRegistryLite extensionRegistry;

    public ProtoResponseBodyConverter(Parser<MessageLite> parser) {
        this.parser = parser;
        this.extensionRegistry = null;
    }

    @Override
    public MessageLite convert(ResponseBody body) throws IOException {
        try {
            Protos.Response response = Protos.Response.parseFrom(body.byteStream());
            if (response.getCode() != 0) {
                Protos.Item item = Protos.Item.parseFrom(response.getData());
                throw new ApiException(item.getCount(), item.getName());
            }
            return parser.parseFrom(response.getData(), extensionRegistry);
        } finally {
            CommonUtils.closeQuietly(body);
        }
    }
}
