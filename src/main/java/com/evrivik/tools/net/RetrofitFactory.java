package com.evrivik.tools.net;

import c.d;
import c.l;

import com.evrivik.tools.common.text.StringUtils;
import com.evrivik.tools.net.converter.ProtoConverterFactory;

public class RetrofitFactory {

    /**
     * Uses the protobuf converter that wraps every request in a Protos.Request envelope.
     */
    public static l create(String url) {
        return create(ProtoConverterFactory.create(), url);
    }

    /**
     * Throws IllegalArgumentException when factory is null or url is empty.
     */
    public static l create(d.a_2 factory, String url) {
        if (null == factory || StringUtils.isEmpty(url)) {
            throw new IllegalArgumentException();
        }

        l.a_2 retrofit = new l.a_2();
        retrofit.a(url).a(factory).a(c.a.a.e.a());

        return retrofit.a();
    }
}
