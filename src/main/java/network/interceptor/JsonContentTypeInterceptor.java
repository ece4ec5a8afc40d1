package network.interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import o.o.k_2;
import o.t.c.j_2;

import q.a0;
import q.f0;
import q.i0;
import q.j0;
import q.o0.c;
import q.o0.h.g;
import q.y;
import q.z;

/**
 * Builds a copy of each request with Content-Type application/json; the URL, method, body and tags
 * are carried over.
 */
public final class JsonContentTypeInterceptor implements a0 {
    @Override
    public final j0 a(a0.a chain) throws IOException {
        j_2.e(chain, "chain");
        g realChain = (g) chain;
        f0 request = realChain.f;
        Objects.requireNonNull(request);
        j_2.e(request, "request");
        new LinkedHashMap<>();
        z url = request.b;
        String method = request.c_3;
        i0 body = request.e_4;
        Map tags;
        // Tags go into a new map so the copy shares no mutable map with the original request.
        if (request.f_2.isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            Map requestTags = request.f_2;
            j_2.e(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap(requestTags);
        }
        y.a headersBuilder = request.d.i();
        String value = "application/json";
        j_2.e("Content-Type", "name");
        j_2.e(value, "value");
        headersBuilder.a("Content-Type", value);
        // A request without a URL fails here, before the copy is built.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        y headers = headersBuilder.c();
        byte[] emptyByteArray = c.a_4;
        j_2.e(tags, "$this$toImmutableMap");
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = k_2.o_3;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            j_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        f0 jsonRequest = new f0(url, method, headers, body, immutableTags);
        return realChain.b(jsonRequest);
    }
}
