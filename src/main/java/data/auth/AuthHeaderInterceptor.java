package data.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import e.g.a.b.j.i_2;
import e.g.c.p.m_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
 * Builds a copy of each request with an Authorization bearer header when a user is signed in; with
 * no user, the copy carries the original headers.
 */
public final class AuthHeaderInterceptor implements a0 {

    public final FirebaseAuth firebaseAuth;

    @Override
    public j0 a(a0.a chain) throws IOException {
        try {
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
            // Tags go into a new map so the copy never shares a mutable map with the original
            // request.
            if (request.f_2.isEmpty()) {
                tags = new LinkedHashMap();
            } else {
                Map requestTags = request.f_2;
                j_2.e(requestTags, "$this$toMutableMap");
                tags = new LinkedHashMap(requestTags);
            }
            y.a headersBuilder = request.d.i();
            // With no current user, no Authorization header is added and the call still proceeds.
            FirebaseUser currentUser = this.firebaseAuth.f_2;
            if (currentUser != null) {
                i_2<m_2> tokenTask = FirebaseAuth.getInstance(currentUser.a1()).m(currentUser, false);
                j_2.d(tokenTask, "currentUser.getIdToken(false)");
                // Blocks the calling thread for at most 10000 ms while the token task runs.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                tokenTask.c(new CountDownListener<>(countDownLatch));
                countDownLatch.await(10000, TimeUnit.MILLISECONDS);
                m_2 tokenResult = (m_2) tokenTask.m();
                String token = tokenResult != null ? tokenResult.a : null;
                // A missing result or token aborts the call with NullPointerException instead of
                // sending the request without a header.
                if (token == null) {
                    throw new NullPointerException("Token is null for current user");
                } else {
                    j_2.d(token, "tokenResult.result?.toke\u2026s null for current user\")");
                    // Example: token abc gives the header value "Bearer abc".
                    String bearer = "Bearer " + token;
                    j_2.e("Authorization", "name");
                    j_2.e(bearer, "value");
                    headersBuilder.a("Authorization", bearer);
                }
            }
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            y headers = headersBuilder.c();
            byte[] emptyByteArray = c.a_4;
            j_2.e(tags, "$this$toImmutableMap");
            Map immutableTags;
            // Empty tags skip the copy; otherwise an unmodifiable copy keeps the new request's
            // tags fixed.
            if (tags.isEmpty()) {
                immutableTags = k_2.o_3;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                j_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            f0 authorizedRequest = new f0(url, method, headers, body, immutableTags);
            return realChain.b(authorizedRequest);
        } catch (Throwable thrown) {
            // Any throwable, including InterruptedException from the await, leaves unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public AuthHeaderInterceptor(FirebaseAuth firebaseAuth) {
        j_2.e(firebaseAuth, "firebaseAuth");
        this.firebaseAuth = firebaseAuth;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
