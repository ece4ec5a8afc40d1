/*
 * Shows a dashboard pager with a sessions tab and an account tab, and schedules background work.
 * When the view is created, it starts a lookup of the current user's state, posts the result to
 * DashboardViewModel's LiveEvent, and enqueues three periodic workers by unique name.
 * observeViewModel listens to that same object through state. On each value it rebuilds the pager
 * adapter, the page callback and the tab mediator, replacing those built for the previous value.
 * The view model is kept in the parent fragment's store when there is a parent.
 */
package com.dradavia.labeling.presentation.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.tabs.TabLayout;
import com.dradavia.labeling.R;
import com.dradavia.labeling.data.workers.DownloadSessionItemWorker;
import com.dradavia.labeling.data.workers.RemovingSessionItemWorker;
import com.dradavia.labeling.data.workers.SendingSessionItemWorker;
import com.dradavia.labeling.databinding.FragmentDashboardBinding;
import com.dradavia.labeling.presentation.states.BaseStateType;
import com.dradavia.labeling.presentation.states.StartQuizState;
import com.dradavia.labeling.presentation.states.StartSessionState;
import com.dradavia.labeling.presentation.states.StartTutorialState;
import com.dradavia.labeling.presentation.states.StateFragment;

import app.presentation.base.BaseViewModel;
import androidx.work.ExistingPeriodicWorkPolicy;
import dashboard.coroutines.CurrentUserStateCoroutineKt;
import dashboard.coroutines.DashboardPageChangeListener;
import dashboard.coroutines.DashboardPagerAdapter;
import dashboard.coroutines.HiltBaseFragment;
import dashboard.coroutines.TabConfigurator;
import dashboard.coroutines.TabItem;
import com.dradavia.labeling.presentation.dashboard.account.AccountFragment;
import app.ui.sessionlist.SessionListFragment;

import com.google.android.material.tabs.TabLayoutMediator;

import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Constraints;
import androidx.work.WorkManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.presentation.base.InflateViewBindingProperty;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DashboardFragment extends HiltBaseFragment {

    /**
     * Delegate that inflates FragmentDashboardBinding; it is read through getValue with the
     * property reference held in bindingProperties.
     */
    public final ViewBindingProperty binding = new InflateViewBindingProperty<>(FragmentDashboardBinding::inflate);

    /**
     * Filled on the first getValue, so no view model exists until getViewModel is first called,
     * and the store lookup then needs the fragment to be attached.
     */
    public final kotlin.Lazy viewModelLazy;

    /** The page callback and tab mediator of the last state; the next state replaces them. */
    private DashboardPageChangeListener pageChangeListener;
    private TabLayoutMediator tabLayoutMediator;

    public static final kotlin.reflect.KProperty[] bindingProperties;

    static {
        // Reference to the property binding, with the JVM signature of getBinding.
        // Reflection.property1 is called on it and its return value is dropped; the reference
        // itself is what gets stored.
        PropertyReference1Impl property = new PropertyReference1Impl(DashboardFragment.class, "binding", "getBinding()Lcom/dradavia/labeling/databinding/FragmentDashboardBinding;", 0);
        Reflection.property1(property);
        bindingProperties = new kotlin.reflect.KProperty[]{property};
    }

    /**
     * Only sets up viewModelLazy; the owner provider is consulted when the lazy first creates the
     * view model.
     */
    public DashboardFragment() {
        // Supplies the parent fragment, or this fragment when it has no parent, as the view model store owner.
        final class OwnerFragmentProvider extends Lambda<ViewModelStoreOwner> implements kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
            OwnerFragmentProvider() {
                super(0);
            }

            @Override
            public ViewModelStoreOwner invoke() {
                Fragment fragment = DashboardFragment.this;
                Fragment parentFragment = fragment.getParentFragment();
                return parentFragment != null ? parentFragment : fragment;
            }
        }

        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider();
        // Example: inside a parent fragment P, the view model lives in P's store, so another
        // fragment asking P's store for DashboardViewModel gets the same instance. With no parent,
        // it lives in this fragment's own store.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
                () -> ownerProvider.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras,
                null);
    }

    @Override
    public FragmentDashboardBinding getBinding() {
        // Asks the delegate for the binding property's value; the cast is needed because the
        // delegate field is raw.
        return (FragmentDashboardBinding) binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public FragmentDashboardBinding createBinding() {
        // Goes through the same delegate as getBinding rather than inflating on its own.
        return getBinding();
    }

    @Override
    public DashboardViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the cached one.
        return (DashboardViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DashboardViewModel viewModel = getViewModel();
        // Starts a new lookup on every view creation. Its result goes to mutableState, the very
        // object observeViewModel watches as state, so each result rebuilds the tabs.
        viewModel.<BaseStateType>launch(continuation -> CurrentUserStateCoroutineKt.getCurrentUserState(viewModel, continuation),
                (state, continuation) -> { viewModel.mutableState.postValue(state); return Unit.INSTANCE; });

        Context context = requireContext();
        // These checks repeat before each of the three schedules; requireContext itself already
        // throws when the fragment has no context.
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // Downloads run only on an unmetered network.
        constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
        Constraints constraints = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  …\n                .build()");
        WorkManager workManager = WorkManager.getInstance(context);
        // 15 minutes is the shortest period WorkManager allows for periodic work.
        PeriodicWorkRequest.Builder request = new PeriodicWorkRequest.Builder(DownloadSessionItemWorker.class, 15L, TimeUnit.MINUTES);
        request.addTag("com.dradavia.labeling.data.workers.DownloadSessionItemWorker");
        request.setConstraints(constraints);
        // KEEP leaves an unfinished work with this unique name in place and drops the new request,
        // so each view creation does not restart the period. Changing the name string would start
        // a second series beside the old one.
        workManager.enqueueUniquePeriodicWork("com.dradavia.labeling.data.workers.DownloadSessionItemWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                request.build());

        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        constraintsBuilder = new Constraints.Builder();
        // Sending accepts any connected network, metered or not.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraints = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  …\n                .build()");
        workManager = WorkManager.getInstance(context);
        request = new PeriodicWorkRequest.Builder(SendingSessionItemWorker.class, 15L, TimeUnit.MINUTES);
        request.addTag("com.dradavia.labeling.data.workers.SendingSessionItemWorker");
        request.setConstraints(constraints);
        workManager.enqueueUniquePeriodicWork("com.dradavia.labeling.data.workers.SendingSessionItemWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                request.build());

        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        workManager = WorkManager.getInstance(context);
        // Removal runs every 12 hours and, unlike the other two, sets no constraints.
        request = new PeriodicWorkRequest.Builder(RemovingSessionItemWorker.class, 12L, TimeUnit.HOURS);
        request.addTag("com.dradavia.labeling.data.workers.RemovingSessionItemWorker");
        workManager.enqueueUniquePeriodicWork("com.dradavia.labeling.data.workers.RemovingSessionItemWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                request.build());

        getBinding().title.setOnTouchListener(cheatModeTouchListener);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Tied to the view lifecycle owner, so updates stop once the view is destroyed.
        getViewModel().state.observe(getViewLifecycleOwner(), new Observer<BaseStateType>() {
            @Override
            public void onChanged(BaseStateType baseStateType) {
                DashboardFragment fragment = DashboardFragment.this;
                Intrinsics.checkNotNullExpressionValue(baseStateType, "it");
                TabItem[] tabItemArr = new TabItem[2];
                TabItem tabItem;
                // Example: a StartQuizState gives a StateFragment carrying it under stateType,
                // while any other state gives a SessionListFragment. Both use the sessions title
                // and icon, so the tab looks the same either way.
                if (baseStateType instanceof StartSessionState
                        || baseStateType instanceof StartQuizState
                        || baseStateType instanceof StartTutorialState) {
                    Intrinsics.checkNotNullParameter(baseStateType, "type");
                    StateFragment stateFragment = new StateFragment();
                    // bundleOf stores the state by its runtime type and throws for a type a Bundle
                    // cannot hold.
                    stateFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("stateType", baseStateType)));
                    tabItem = new TabItem(stateFragment, R.string.sessions, R.drawable.ic_bottom_sessions);
                } else {
                    SessionListFragment sessionListFragment = new SessionListFragment();
                    tabItem = new TabItem(sessionListFragment, R.string.sessions, R.drawable.ic_bottom_sessions);
                }
                tabItemArr[0] = tabItem;
                AccountFragment accountFragment = new AccountFragment();
                tabItemArr[1] = new TabItem(accountFragment, R.string.account, R.drawable.ic_bottom_account);
                List<TabItem> tabItems = CollectionsKt.listOf(tabItemArr);
                // A new adapter with fresh fragments is made for every value, even when the state
                // class repeats.
                DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(fragment, tabItems);
                ViewPager2 viewPager2 = fragment.getBinding().pager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pager");
                viewPager2.setAdapter(dashboardPagerAdapter);
                ViewPager2 viewPager22 = fragment.getBinding().pager;
                Intrinsics.checkNotNullExpressionValue(viewPager22, "binding.pager");
                // The pager's own state, such as its current page, is then not saved or restored
                // with the view hierarchy.
                viewPager22.setSaveEnabled(false);
                ViewPager2 viewPager23 = fragment.getBinding().pager;
                DashboardPageChangeListener dashboardPageChangeListener = new DashboardPageChangeListener(fragment, dashboardPagerAdapter);
                // Removing the previous callback first keeps exactly one page callback, bound to
                // the current adapter; without it each new state would add another.
                if (pageChangeListener != null) {
                    viewPager23.unregisterOnPageChangeCallback(pageChangeListener);
                }
                pageChangeListener = dashboardPageChangeListener;
                viewPager23.registerOnPageChangeCallback(dashboardPageChangeListener);
                TabLayout tabLayout = fragment.getBinding().tabs;
                ViewPager2 viewPager24 = fragment.getBinding().pager;
                TabConfigurator tabConfigurator = new TabConfigurator(dashboardPagerAdapter);
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager24, tabConfigurator);
                // Detaches the previous mediator so it stops syncing tabs from the old adapter.
                if (tabLayoutMediator != null) {
                    tabLayoutMediator.detach();
                }
                tabLayoutMediator = mediator;
                // Must follow setAdapter above, because TabLayoutMediator throws if the pager has
                // no adapter when attached.
                mediator.attach();
            }
        });
    }

    /**
     * Defers wholly to the base class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Overrides the base hook with no action.
     */
    @Override
    public void clearViewCache() {
    }

}
