package com.example.sjscshd.source.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头拦截器：每个请求都声明接收 JSON（接口统一返回 ResponseModel 的 JSON）
 * The login token is not added here; ApiService passes it per call as AuthorizationToken.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
