package com.dradavia.labeling.presentation.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.HiltBaseFragment;
import app.auth.SignInCoroutine;
import app.auth.SignInSuspendLambda;
import app.presentation.base.BaseViewModel;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dradavia.labeling.data.workers.SyncWithRemoteWorker;
import com.dradavia.labeling.databinding.FragmentAuthorizationBinding;
import com.dradavia.labeling.databinding.ViewNoInternetBinding;
import com.dradavia.labeling.presentation.MainActivity;

import e.g.a.b.j.i_2;

import j.a.e.b;
import j.e0.g;
import j.e0.u;
import j.m.b.l_2;
import j.m.b.m_2;
import j.m.b.q_2;
import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment where we offer to login with google account.
 **/
public final class AuthorizationFragment extends HiltBaseFragment {

    public static final kotlin.reflect.KProperty[] delegatedProperties;

    static {
        // Holds the single delegated property; getBinding reads index 0, and the signature string
        // must match getBinding.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AuthorizationFragment.class, "binding",
                "getBinding()Lcom/dradavia/labeling/databinding/FragmentAuthorizationBinding;", 0);
        Objects.requireNonNull(Reflection.a);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public final kotlin.Lazy viewModelDelegate;
    public final ViewBindingProperty bindingDelegate;
    public e.g.a.b.b.a.f.a googleSignInClient;

    // options for google account sign in request
    public GoogleSignInOptions options;

    // the way of how we process account choosing result - once user has chosen
    // google account, this launcher will launch the network request to verify user.
    public final b<Intent> signInLauncher;

    @Override
    public void onStarted() {
    }

    @Override
    public AuthorizationViewModel getViewModel() {
        return (AuthorizationViewModel) viewModelDelegate.getValue();
    }

    @Override
    public FragmentAuthorizationBinding getBinding() {
        return (FragmentAuthorizationBinding) bindingDelegate.b(this, delegatedProperties[0]);
    }

    public AuthorizationFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model is looked up in this fragment's own store, through FragmentProvider and
        // ViewModelStoreProvider, so it is scoped to the fragment.
        this.viewModelDelegate = j.i.b.f.p(this,
                Reflection.a(AuthorizationViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        this.bindingDelegate = j.q.l0.a.A(this, new ViewBindingFactory(
                new k.a.a.c<>(FragmentAuthorizationBinding.class)));

        j.a.e.f.c contract = new j.a.e.f.c();
        j.a.e.a callback = new j.a.e.a() {
            @Override
            public void a(Object value) {
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.o;
                // -1 is RESULT_OK and 0 is RESULT_CANCELED: cancelling the picker is ignored
                // silently, and any other code shows a generic error.
                if (resultCode != -1) {
                    if (resultCode != 0) {
                        AuthorizationFragment.this.showError(new Exception("Unknown"));
                    }
                } else {
                    AuthorizationFragment fragment = AuthorizationFragment.this;
                    Intent data = result.p;
                    kotlin.reflect.KProperty[] properties = AuthorizationFragment.delegatedProperties;
                    Objects.requireNonNull(fragment);
                    i_2<GoogleSignInAccount> task = e.e.a.a.f.M(data);
                    Intrinsics.checkNotNullExpressionValue(task, "task");

                    // A missing account or token is passed on as an empty string rather than
                    // stopping here.
                    if (task.q()) {
                        GoogleSignInAccount account = task.n(e.g.a.b.c.k.b.class);
                        AuthorizationViewModel model = fragment.getViewModel();
                        String idToken;
                        if (account != null) {
                            idToken = account.q;
                        } else {
                            idToken = null;
                        }

                        if (idToken == null) {
                            idToken = "";
                        }

                        Objects.requireNonNull(model);
                        Intrinsics.checkNotNullParameter(idToken, "idToken");
                        // Sign-in runs only with a connection, using the status read at this
                        // moment.
                        BaseViewModel.launchWithRequiredConnection(model,
                                new SignInCoroutine(model, idToken, null),
                                new SignInSuspendLambda(model, null),
                                model.connectivityManager.isConnected(), null, 8, null);
                    } else {
                        // Shows the cause, not the exception itself; this may be null.
                        Exception exception = task.l();
                        fragment.showError(exception != null ? exception.getCause() : null);
                    }
                }
            }
        };

        l_2 registryProvider = new l_2(this);
        // The result launcher must be registered before the fragment is created, which is why it
        // is built in the constructor and not in A0.
        if (o_3 > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        m_2 registration = new m_2(this, registryProvider, reference, contract, callback);
        if (o_3 >= 0) {
            registration.a();
        } else {
            i0.add(registration);
        }
        j.m.b.n_2 launcher = new j.m.b.n_2(this, reference, contract);

        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.signInLauncher = launcher;
    }

    @Override
    public void l0() {
        super.l0();
    }

    @Override
    public void A0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.A0(view, bundle);

        ViewNoInternetBinding noInternetBinding = getBinding().authNoInternetView;
        Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.authNoInternetView");
        this.noInternetView = noInternetBinding.rootView;

        q_2 activity = this.H0();
        GoogleSignInOptions signInOptions = this.options;
        // options must be assigned before A0 runs; a null value throws here.
        if (signInOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }

        Objects.requireNonNull(signInOptions, "null reference");
        e.g.a.b.b.a.f.a client = new e.g.a.b.b.a.f.a(activity, signInOptions);
        Intrinsics.checkNotNullExpressionValue(client, "GoogleSignIn.getClient(requireActivity(), options)");

        this.googleSignInClient = client;
        getBinding().loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                e.g.a.b.b.a.f.a signInClient = AuthorizationFragment.this.googleSignInClient;

                if (signInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                } else {
                    Intent intent = signInClient.d();

                    Intrinsics.checkNotNullExpressionValue(intent, "googleSignInClient.signInIntent");

                    MainActivity.Companion companion = MainActivity.Companion;
                    b<Intent> launcher = AuthorizationFragment.this.signInLauncher;

                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(launcher, "activityResult");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    // The chosen account comes back through the callback registered in the
                    // constructor.
                    launcher.a(intent, null);
                }
            }
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        this.getViewModel().authorized.e(this.V(), new Observer() {
            @Override
            public void a(Object value) {
                // Only TRUE navigates; false or null leaves the screen as it is.
                if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
                    AuthorizationFragment fragment = AuthorizationFragment.this;
                    kotlin.reflect.KProperty[] properties = AuthorizationFragment.delegatedProperties;
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.W0(fragment);

                    Intrinsics.checkExpressionValueIsNotNull(controller,
                            "NavHostFragment.findNavController(this)");

                    // Navigation happens first, then the sync work is enqueued.
                    controller.f(new j.t.a(com.dradavia.labeling.R.id.action_authorizationScreen_to_dashboardScreen));
                    Context context = AuthorizationFragment.this.J0();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Intrinsics.checkNotNullParameter(context, "context");
                    j.e0.c.a constraintsBuilder = new j.e0.c.a();
                    // The sync only runs while a network connection is available.
                    constraintsBuilder.a = j.e0.m_2.CONNECTED;
                    j.e0.c constraints = new j.e0.c(constraintsBuilder);

                    Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
                    j.e0.x.l_2 workManager = j.e0.x.l_2.b(context);
                    g policy = g.REPLACE;
                    u.a requestBuilder = new j.e0.n_2.a(SyncWithRemoteWorker.class);

                    // The tag is the same string as the unique work name used below.
                    requestBuilder.c.add("com.dradavia.labeling.data.workers.SyncWithRemoteWorker");

                    requestBuilder.b.j_3 = constraints;
                    j.e0.n_2 syncRequest = (j.e0.n_2) requestBuilder.a();

                    Objects.requireNonNull(workManager);

                    // Enqueued under one fixed name with the REPLACE policy, so repeated
                    // authorizations do not pile up separate sync entries.
                    List list = Collections.singletonList(syncRequest);
                    (new j.e0.x.g(workManager,
                            "com.dradavia.labeling.data.workers.SyncWithRemoteWorker",
                            policy,
                            list,
                            null)).a();
                }
            }
        });
    }
}
