/*
 * OkHttp interceptor that adds a Bearer Authorization header when a Firebase user is signed in.
 * With no user, the request proceeds with its headers as they were. The token arrives through an
 * asynchronous Task, so a CountDownListener opens a one-shot latch on completion while the network
 * thread waits for it. Every Throwable is rethrown as the same object through sneakyThrow.
 */
package data.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    public final FirebaseAuth firebaseAuth;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Objects.requireNonNull(request);
            Headers.Builder headersBuilder = request.headers().newBuilder();
            FirebaseUser currentUser = this.firebaseAuth.getCurrentUser();
            if (currentUser != null) {
                // Passing false asks Firebase for its cached ID token, which is refreshed only
                // when Firebase considers it expired.
                Task<GetTokenResult> tokenTask = currentUser.getIdToken(false);
                CountDownLatch countDownLatch = new CountDownLatch(1);
                tokenTask.addOnCompleteListener(new CountDownListener<>(countDownLatch));
                // Blocks the calling network thread until the latch opens or 10000 ms pass,
                // whichever comes first. The boolean returned by await is not read, so getResult
                // runs after either outcome.
                countDownLatch.await(10000, TimeUnit.MILLISECONDS);
                GetTokenResult tokenResult = (GetTokenResult) tokenTask.getResult();
                String token = tokenResult != null ? tokenResult.getToken() : null;
                // A missing token aborts the call with NullPointerException. The request is not
                // sent without the header.
                if (token == null) {
                    throw new NullPointerException("Token is null for current user");
                } else {
                    String bearer = "Bearer " + token;
                    headersBuilder.add("Authorization", bearer);
                }
            }
            Headers headers = headersBuilder.build();
            Request authorizedRequest = request.newBuilder().headers(headers).build();
            return chain.proceed(authorizedRequest);
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped, so IOException and
            // InterruptedException reach OkHttp as they are.
            throw sneakyThrow(thrown);
        }
    }

    public AuthHeaderInterceptor(FirebaseAuth firebaseAuth) {
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        this.firebaseAuth = firebaseAuth;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
