/*
 * Dashboard screen that lists sessions and offers a button to start or continue one. The
 * constructor sets up three lazy delegates: a view model scoped to the parent fragment when there
 * is one, a binding inflated from FragmentSessionListBinding, and one SessionListAdapter whose
 * callbacks call syncSession and loadSessions. onViewCreated starts loading and wires the list and
 * button. observeViewModel renders each emitted SessionListState into the adapter and the button,
 * and onDestroyView unhooks the adapter from the old list.
 */
package app.ui.sessionlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import domain.model.session.Session;
import app.presentation.base.ViewModelFragment;
import app.session.async.SessionItemSpacing;
import app.session.async.SessionListAdapter;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.FragmentSessionListBinding;
import com.dradavia.labeling.databinding.ViewNoInternetBinding;
import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.presentation.base.InflateViewBindingProperty;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

public final class SessionListFragment extends HiltSessionFragment {
    /**
     * Holds the reference to the binding property at index 0; it is passed on each
     * bindingDelegate.getValue call and filled in the static initializer.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates;

    public static final SessionListFragment.Companion companion;

    /**
     * Resolved on the first getViewModel call from the store chosen by OwnerProducer in the
     * constructor.
     */
    public final kotlin.Lazy viewModelDelegate;

    @Override
    public SessionListViewModel getViewModel()
    {
        return (SessionListViewModel) this.viewModelDelegate.getValue();
    }

    public final ViewBindingProperty bindingDelegate;

    @Override
    public FragmentSessionListBinding createBinding()
    {
        return (FragmentSessionListBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * One adapter per fragment instance, created on first access, so the same adapter is reused
     * when the view is recreated.
     */
    public final kotlin.Lazy adapterDelegate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so returning to this screen from the back stack loads the
        // sessions again.
        this.getViewModel().loadSessions();
        FragmentSessionListBinding binding = this.createBinding();
        RecyclerView sessionsList = binding.sessionsList;
        // With no item animator, list updates appear without add, remove or move animations.
        sessionsList.setItemAnimator(null);
        Context context = this.requireContext();
        // Vertical and not reversed, so the first session is at the top.
        sessionsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        sessionsList.setAdapter((SessionListAdapter) this.adapterDelegate.getValue());
        sessionsList.addItemDecoration(new SessionItemSpacing(0, 1));
        ViewNoInternetBinding noInternetBinding = binding.sessionListNoInternetView;
        // Both views are stored in members inherited from the base class, not in fields of this
        // class.
        this.noInternetView = noInternetBinding.root;
        this.setProgressView(this.createBinding().progress);
        // Navigation is passed in as the callback of the storage permission request, which asks for
        // the default permissions.
        binding.startSessionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final class NavigateToSession extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        // Navigation happens only if the permission request calls invoke; if it
                        // never does, the screen stays put.
                        NavHostFragment.findNavController(SessionListFragment.this)
                                .navigate(new ActionOnlyNavDirections(R.id.action_dashboardScreen_to_sessionFragment));
                        return Unit.INSTANCE;
                    }

                    public NavigateToSession() {
                        super(0);
                    }
                }
                SessionListFragment.this.requestStoragePermissions(new NavigateToSession());
            }
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Every emitted state is rendered in full, so any view set up in onViewCreated must exist by then.
        this.getViewModel().getState().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SessionListState it = (SessionListState) value;
                SessionListFragment.this.renderUIState(it);
            }
        });
    }

    private final void renderUIState(SessionListState state) {
        List<Session> sessions = state.sessions;
        // submitList calls this after the new list is committed, so decorations are recomputed
        // once positions reflect the final list.
        Runnable onCommitCallback = () -> this.createBinding().sessionsList.invalidateItemDecorations();
        ((SessionListAdapter) this.adapterDelegate.getValue()).submitList(sessions, onCommitCallback);
        AppCompatTextView startSessionBtn = this.createBinding().startSessionBtn;
        // For example, isLoading true gives GONE, which hides the button and frees its space;
        // false shows it.
        startSessionBtn.setVisibility(!state.isLoading ? View.VISIBLE : View.GONE);
        // Re-enabled on every render regardless of the state's values.
        startSessionBtn.setEnabled(true);
        // isEmpty false gives the continue_session text and true gives start_new_session; the flag
        // is read as given, not worked out from sessions.
        startSessionBtn.setText((!state.isEmpty) ? this.getString(R.string.continue_session) : this.getString(R.string.start_new_session));
    }

    @Override
    public void onDestroyView() {
        // The adapter lives as long as the fragment, so the list drops its reference to it here. A
        // new view sets the adapter again in onViewCreated.
        super.onDestroyView();
        RecyclerView sessionsList = this.createBinding().sessionsList;
        sessionsList.setAdapter(null);
    }

    @Override
    public void onStarted() {
    }

    static {
        // A one-element array whose entry names the binding property and its getter signature;
        // createBinding reads index 0.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(SessionListFragment.class, "binding", "getBinding()Lcom/dradavia/labeling/databinding/FragmentSessionListBinding;", 0);
        properties[0] = bindingProperty;
        propertyDelegates = properties;
        companion = new SessionListFragment.Companion(null);
    }

    public SessionListFragment() {
        super();
        final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
            @Override
            public ViewModelStoreOwner invoke() {
                // The parent fragment owns the view model store when there is one
                Fragment fragment = SessionListFragment.this;
                Fragment parent = fragment.getParentFragment();
                return parent != null ? parent : fragment;
            }

            public OwnerProducer() {
                super(0);
            }
        }
        OwnerProducer ownerProducer = new OwnerProducer();
        // The store lambda asks OwnerProducer for the owner each time it runs. With a parent
        // fragment, any fragment asking the parent's store for SessionListViewModel gets the same
        // instance.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SessionListViewModel.class), () -> ownerProducer.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        // Each binding is created by calling FragmentSessionListBinding.inflate.
        this.bindingDelegate = new InflateViewBindingProperty<>(FragmentSessionListBinding::inflate);
        final class AdapterProvider extends Lambda<SessionListAdapter> implements kotlin.jvm.functions.Function0<SessionListAdapter> {
            @Override
            public SessionListAdapter invoke() {
                // The first callback calls syncSession and the second calls loadSessions; when
                // each is called depends on SessionListAdapter.
                return new SessionListAdapter(() -> { getViewModel().syncSession(); return Unit.INSTANCE; }, () -> { getViewModel().loadSessions(); return Unit.INSTANCE; });
            }

            public AdapterProvider() {
                super(0);
            }
        }
        // kotlin's lazy with a single initializer is synchronized, so one adapter is created even
        // if it is first read from several threads.
        this.adapterDelegate = kotlin.LazyKt.lazy(new AdapterProvider());
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }
    }
}
