/*
 * OkHttp interceptor that copies each outgoing request, adds a Content-Type: application/json
 * header, and passes the copy down the chain.
 */
package network.interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonContentTypeInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Headers.Builder headersBuilder = request.headers().newBuilder();
        String value = "application/json";
        // Builder.add appends rather than replaces, so a request that already carries a
        // Content-Type ends up with two of them.
        headersBuilder.add("Content-Type", value);
        Headers headers = headersBuilder.build();
        Request jsonRequest = request.newBuilder().headers(headers).build();
        return chain.proceed(jsonRequest);
    }
}
