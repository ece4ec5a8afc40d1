/*
 * Shows one screen of a state flow: the stateType argument picks a BaseStateType whose resources
 * fill the description, button and title, and whose subclass decides where the button navigates.
 * The SharedViewModel is stored in the back stack entry of the main navigation graph, so it lives
 * with that entry and not only with this fragment. The description and button text are set when
 * the view is created, while the title is written only when the view model's userName emits. A
 * click passes the navigation as a callback to requestStoragePermissions instead of navigating
 * directly.
 */
package com.dradavia.labeling.presentation.states;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.dradavia.labeling.databinding.FragmentStateBinding;
import com.dradavia.labeling.presentation.SharedViewModel;

import app.presentation.base.BaseViewModel;
import app.presentation.base.ViewModelFragment;
import app.state.StateFragmentArgs;
import app.state.StateFragmentBase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import app.presentation.base.InflateViewBindingProperty;

public final class StateFragment extends StateFragmentBase {

    /**
     * createBinding passes element 0 to binding.getValue, so this array must keep the binding
     * reference at index 0.
     */
    public static final kotlin.reflect.KProperty[] propertyReferences;
    public static final Companion Companion;

    public final ViewBindingProperty binding = new InflateViewBindingProperty<>(
            FragmentStateBinding::inflate);
    /**
     * The arguments come from requireArguments, which throws IllegalStateException when the
     * fragment has no arguments Bundle.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(StateFragmentArgs.class), this::requireArguments);
    public final kotlin.Lazy viewModel;

    static {
        kotlin.reflect.KProperty[] references = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(StateFragment.class, "binding",
                "getBinding()Lcom/dradavia/labeling/databinding/FragmentStateBinding;", 0);
        Reflection.property1(bindingReference);
        references[0] = bindingReference;
        propertyReferences = references;
        Companion = new Companion(null);
    }

    public StateFragment() {
        final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
            @Override
            public ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory = StateFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }

            public DefaultFactoryProvider() {
                super(0);
            }
        }
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider();
        // The view model is scoped to the main navigation graph
        kotlin.Lazy backStackEntry = kotlin.LazyKt.lazy(() -> NavHostFragment.findNavController(this).getBackStackEntry(com.dradavia.labeling.R.id.main_nav_graph_xml));
        // Because the entry sits behind a lazy, it is looked up only when the view model is first
        // requested, and that request throws if the fragment is not inside a NavHost yet.
        kotlin.jvm.functions.Function0<ViewModelStore> storeProducer = () -> ((NavBackStackEntry) backStackEntry.getValue()).getViewModelStore();
        // The factory comes from this fragment's default, while the store and creation extras come
        // from the graph's back stack entry.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), storeProducer,
                () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(), factoryProducer);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public FragmentStateBinding createBinding() {
        // Both onViewCreated and the userName observer reach their views through this method.
        return (FragmentStateBinding) binding.getValue(this, propertyReferences[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentStateBinding binding = createBinding();
        // The title is not set here; it changes only when userName emits.
        binding.description.setText(getString(getState().descriptionRes));
        TextView positiveButton = binding.positiveBtn;
        Intrinsics.checkNotNullExpressionValue(positiveButton, "positiveBtn");
        positiveButton.setText(getString(getState().buttonTextRes));
        // The state is read and the action chosen only when NavigateAction is invoked, not when
        // the listener is set.
        binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                final class NavigateAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        NavController controller = NavHostFragment.findNavController(StateFragment.this);
                        BaseStateType type = StateFragment.this.getState();
                        ActionOnlyNavDirections action;
                        // StartQuizState and FinishedTutorialState both go to the quizzes action,
                        // StartTutorialState to the tutorial, and StartSessionState to the
                        // session. Any other BaseStateType subclass throws
                        // NoWhenBranchMatchedException, so a new state needs a branch here.
                        if (type instanceof StartQuizState) {
                            action = new ActionOnlyNavDirections(com.dradavia.labeling.R.id.action_global_quizes);
                        } else if (type instanceof StartTutorialState) {
                            action = new ActionOnlyNavDirections(com.dradavia.labeling.R.id.action_global_tutorial);
                        } else if (type instanceof FinishedTutorialState) {
                            action = new ActionOnlyNavDirections(com.dradavia.labeling.R.id.action_global_quizes);
                        } else {
                            if (!(type instanceof StartSessionState)) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            action = new ActionOnlyNavDirections(com.dradavia.labeling.R.id.action_global_session);
                        }
                        controller.navigate(action);
                        return Unit.INSTANCE;
                    }

                    public NavigateAction() {
                        super(0);
                    }
                }
                // Navigation runs only through this callback.
                StateFragment.this.requestStoragePermissions(new NavigateAction());
            }
        });
    }

    @Override
    public BaseViewModel getViewModel() {
        // The first call creates or fetches the SharedViewModel from the graph entry's store.
        return (SharedViewModel) viewModel.getValue();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        ((SharedViewModel) viewModel.getValue()).userName.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                String message = (String) value;
                TextView titleView = StateFragment.this.createBinding().title;
                Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
                StateFragment fragment = StateFragment.this;
                // Each emitted name is substituted into the titleRes format string, so every new
                // userName value rewrites the whole title.
                titleView.setText(fragment.getString(fragment.getState().titleRes, message));
            }
        });
    }

    public final BaseStateType getState() {
        // NavArgsLazy builds StateFragmentArgs from the arguments Bundle on first access, and this
        // returns its stateType.
        return ((StateFragmentArgs) args.getValue()).stateType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
