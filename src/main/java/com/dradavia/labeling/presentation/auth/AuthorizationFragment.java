/*
 * Runs the Google sign-in screen. The constructor prepares a lazy view model, a view binding and
 * an activity-result launcher. onViewCreated builds a sign-in client from the injected options and
 * makes the login button launch the account picker. The picker's result goes back to the
 * launcher's callback, which takes the account's ID token and starts the view model's sign-in
 * coroutine, passing the current connectivity state. observeViewModel waits for the view model's
 * authorized flag to become true, then navigates to the dashboard and enqueues a one-off sync
 * worker that needs a network. The options must be assigned before onViewCreated, and the client
 * exists only from then on.
 */
package com.dradavia.labeling.presentation.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.HiltBaseFragment;
import app.auth.SignInCoroutineKt;
import app.auth.SignInSuspendLambda;
import app.presentation.base.BaseViewModel;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dradavia.labeling.data.workers.SyncWithRemoteWorker;
import com.dradavia.labeling.databinding.FragmentAuthorizationBinding;
import com.dradavia.labeling.databinding.ViewNoInternetBinding;
import com.dradavia.labeling.presentation.MainActivity;

import com.google.android.gms.tasks.Task;

import androidx.activity.result.ActivityResultLauncher;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.Collections;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.presentation.base.InflateViewBindingProperty;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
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

    /**
     * Property metadata for the binding delegate; index 0 describes the binding getter and is
     * passed on every binding lookup.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    static {
        // Builds the single property reference in a static initializer, so it is created once per
        // class, not once per fragment instance.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AuthorizationFragment.class, "binding",
                "getBinding()Lcom/dradavia/labeling/databinding/FragmentAuthorizationBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    /**
     * Creates the view model on its first getValue call, not at construction.
     */
    public final kotlin.Lazy viewModelDelegate;
    public final ViewBindingProperty bindingDelegate;
    /**
     * Stays null until onViewCreated assigns it; the login button's listener reads it from there.
     */
    public GoogleSignInClient googleSignInClient;

    // options for google account sign in request
    public GoogleSignInOptions options;

    /** The component injects the sign-in options under this name. */
    public GoogleSignInOptions getGoogleSignInOptions() {
        return this.options;
    }

    public void setGoogleSignInOptions(GoogleSignInOptions googleSignInOptions) {
        this.options = googleSignInOptions;
    }

    // the way of how we process account choosing result - once user has chosen
    // google account, this launcher will launch the network request to verify user.
    public final ActivityResultLauncher<Intent> signInLauncher;

    @Override
    public void onStarted() {
    }

    @Override
    public AuthorizationViewModel getViewModel() {
        // The first call creates the view model in this fragment's store, and later calls return
        // the same instance.
        return (AuthorizationViewModel) viewModelDelegate.getValue();
    }

    @Override
    public FragmentAuthorizationBinding getBinding() {
        // The delegate is given this fragment and the stored property metadata to resolve the
        // binding.
        return (FragmentAuthorizationBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public AuthorizationFragment() {
        // The view model is looked up in this fragment's own store, so it is scoped to the fragment.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AuthorizationViewModel.class), this::getViewModelStore, this::getDefaultViewModelCreationExtras, null);
        this.bindingDelegate = new InflateViewBindingProperty<>(FragmentAuthorizationBinding::inflate);

        // This contract hands back an ActivityResult holding the result code and the returned
        // intent, which the callback below unpacks.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultCallback<ActivityResult> callback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult value) {
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.getResultCode();
                // Cancelling the picker is ignored
                // silently, and any other code shows a generic error.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode != Activity.RESULT_CANCELED) {
                        AuthorizationFragment.this.showError(new Exception("Unknown"));
                    }
                } else {
                    AuthorizationFragment fragment = AuthorizationFragment.this;
                    Intent data = result.getData();
                    kotlin.reflect.KProperty[] properties = AuthorizationFragment.delegatedProperties;
                    Objects.requireNonNull(fragment);
                    // Builds a Task from the intent the picker returned; the callback checks only
                    // whether it succeeded and does not wait on it.
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    Intrinsics.checkNotNullExpressionValue(task, "task");

                    if (task.isSuccessful()) {
                        GoogleSignInAccount account = task.getResult();
                        AuthorizationViewModel model = fragment.getViewModel();
                        String idToken;
                        // A null account or a null token both become an empty string, so the
                        // sign-in coroutine is still launched, with "" as the token.
                        if (account != null) {
                            idToken = account.getIdToken();
                        } else {
                            idToken = null;
                        }

                        if (idToken == null) {
                            idToken = "";
                        }

                        Objects.requireNonNull(model);
                        Intrinsics.checkNotNullParameter(idToken, "idToken");
                        final String token = idToken;
                        // The connectivity state is read once, at the moment the result arrives,
                        // and handed to the base-class launcher together with the sign-in
                        // coroutine.
                        model.launchWithRequiredConnection(
                                continuation -> SignInCoroutineKt.SignInCoroutine(model, token, continuation),
                                new SignInSuspendLambda(model, null),
                                model.connectivityManager.isConnected());
                    } else {
                        Exception exception = task.getException();
                        // Shows the cause of the task's exception, not the exception itself; null
                        // is passed when the task has no exception or the exception has no cause.
                        fragment.showError(exception != null ? exception.getCause() : null);
                    }
                }
            }
        };

        // The result launcher must be registered before the fragment is created, which is why it
        // is built in the constructor and not in onViewCreated.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(contract, callback);

        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.signInLauncher = launcher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ViewNoInternetBinding noInternetBinding = getBinding().authNoInternetView;
        Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.authNoInternetView");
        // Gives the root of the included no-internet layout to the inherited noInternetView field.
        this.noInternetView = noInternetBinding.rootView;

        FragmentActivity activity = this.requireActivity();
        GoogleSignInOptions signInOptions = this.options;
        // options must be assigned before onViewCreated runs; a null value throws here.
        if (signInOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }

        Objects.requireNonNull(signInOptions, "null reference");
        // A new client is built each time the view is created, from the same injected options.
        GoogleSignInClient client = GoogleSignIn.getClient(activity, signInOptions);
        Intrinsics.checkNotNullExpressionValue(client, "GoogleSignIn.getClient(requireActivity(), options)");

        // Stored in a field because the click listener reads it when the button is pressed, not
        // when the listener is installed.
        this.googleSignInClient = client;
        getBinding().loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                GoogleSignInClient signInClient = AuthorizationFragment.this.googleSignInClient;

                if (signInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                } else {
                    Intent intent = signInClient.getSignInIntent();

                    Intrinsics.checkNotNullExpressionValue(intent, "googleSignInClient.signInIntent");

                    MainActivity.Companion companion = MainActivity.Companion;
                    ActivityResultLauncher<Intent> launcher = AuthorizationFragment.this.signInLauncher;

                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(launcher, "activityResult");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    // Starts the picker with no launch options; its result arrives in the callback
                    // registered in the constructor.
                    launcher.launch(intent, null);
                }
            }
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so recreating the view does not stack up observers.
        this.getViewModel().authorized.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Only an exact TRUE acts; false and null are ignored.
                if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
                    AuthorizationFragment fragment = AuthorizationFragment.this;
                    kotlin.reflect.KProperty[] properties = AuthorizationFragment.delegatedProperties;
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(fragment);

                    Intrinsics.checkExpressionValueIsNotNull(controller,
                            "NavHostFragment.findNavController(this)");

                    controller.navigate(new ActionOnlyNavDirections(com.dradavia.labeling.R.id.action_authorizationScreen_to_dashboardScreen));
                    Context context = AuthorizationFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Intrinsics.checkNotNullParameter(context, "context");
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    // The sync worker runs only while a network connection is available.
                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintsBuilder.build();

                    Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
                    WorkManager workManager = WorkManager.getInstance(context);
                    // REPLACE cancels any pending or running sync work under the same name and
                    // enqueues this request in its place.
                    ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
                    WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SyncWithRemoteWorker.class);

                    requestBuilder.addTag("com.dradavia.labeling.data.workers.SyncWithRemoteWorker");

                    requestBuilder.setConstraints(constraints);
                    OneTimeWorkRequest syncRequest = (OneTimeWorkRequest) requestBuilder.build();

                    Objects.requireNonNull(workManager);

                    List list = Collections.singletonList(syncRequest);
                    // Enqueues the request as unique work named after the worker class, so at most
                    // one sync chain exists under that name each time sign-in succeeds.
                    workManager.enqueueUniqueWork(
                            "com.dradavia.labeling.data.workers.SyncWithRemoteWorker",
                            policy,
                            list);
                }
            }
        });
    }
}
