/*
 * Builds Retrofit instances for a base URL with an RxJava call adapter, using the protobuf
 * converter unless another converter factory is passed. A null factory or an empty URL throws
 * IllegalArgumentException before any builder work.
 */
package com.evrivik.tools.net;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.evrivik.tools.common.text.StringUtils;
import com.evrivik.tools.net.converter.ProtoConverterFactory;

public class RetrofitFactory {

    public static Retrofit create(String url) {
        return create(ProtoConverterFactory.create(), url);
    }

    public static Retrofit create(Converter.Factory factory, String url) {
        if (null == factory || StringUtils.isEmpty(url)) {
            throw new IllegalArgumentException();
        }

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(url).addConverterFactory(factory).addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        return retrofit.build();
    }
}
