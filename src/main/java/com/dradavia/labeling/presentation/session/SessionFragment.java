/*
 * Runs a labeling session. Items from the view model are appended page by page to the swipe panel.
 * Each swipe that checkAnswer accepts saves the chosen answer and then updates the session's
 * labeled amount, and reaching the end of the panel loads more items after a delay. A rejected
 * swipe sets hasNext to false, stops playback and sets the view model's timer instead; limits
 * published by the view model open the timer dialog. Session data fills the title and total, and
 * two events reach SessionEventObserver, which shows the completion dialog or the expiry toast.
 */
package com.dradavia.labeling.presentation.session;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.utils.audio.AudioRecordingDeviceRouter;
import app.network.NetworkConnectivityProvider;
import app.presentation.base.BaseViewModel;
import app.presentation.base.InflateViewBindingProperty;
import app.presentation.base.ViewModelFragment;
import app.session.async.LoadMoreItemsAction;
import app.session.async.LoadMoreItemsCoroutine;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.session.async.SessionFragmentClickListener;
import app.session.async.SessionHiltFragment;
import app.session.async.SessionPanelToggleLambda;
import kotlin.Unit;
import app.session.async.SetTimerCoroutine;
import app.session.async.SlidePanelToTopLambda;
import app.session.async.UpdateSessionLabeledAmountCoroutine;
import app.session.async.UpdateSessionItemCoroutine;
import app.labeling.swiper.sound.UpdateEmptyStateRunnable;
import app.swiper.QuizListener;
import app.swiper.SwipeDirection;
import app.utils.DebounceClickListener;
import app.utils.TimeFormatter;
import domain.model.session.Session;
import domain.model.session.SessionItem;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.FragmentSessionBinding;
import com.dradavia.labeling.databinding.ViewNoInternetBinding;
import com.dradavia.labeling.domain.models.timer.LimitData;
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SessionFragment extends SessionHiltFragment implements QuizListener, NetworkConnectivityProvider.ConnectivityListener, AudioRecordingDeviceRouter.AudioRouteListener {


    /**
     * Holds the result of the last checkAnswer call and is true before any swipe; it gates delayed
     * playback in onItemSelected and page loading in onReachedEnd.
     */
    public boolean hasNext;


    /**
     * Delegate created in the constructor from FragmentSessionBinding::inflate; it is read through
     * getBinding and createBinding.
     */
    public final ViewBindingProperty binding;
    public final kotlin.Lazy viewModel;
    /**
     * Single property reference, index 0, that getBinding hands to the binding delegate together
     * with this fragment.
     */
    public static final KProperty[] properties;
    /**
     * If this is still null, onResume and onPause throw an uninitialized-property exception naming
     * this field.
     */
    public NetworkConnectivityProvider networkConnectivityProvider;

    public AudioRecordingDeviceRouter audioRecordingDeviceRouter;

    /**
     * Set when the timer dialog closes while the panel is not expanded; the panel is moved to Top
     * instead of starting the session.
     */
    public boolean pendingOpen;

    /**
     * The limit observer: each limit opens the timer dialog, whose action (SessionPanelToggleLambda)
     * reads the fragment back from here.
     */
    public abstract static class PanelToggleListener implements Observer {
        public final SessionFragment fragment;

        public PanelToggleListener(SessionFragment fragment) {
            this.fragment = fragment;
        }
    }

    static {
        properties = new KProperty[]{new PropertyReference1Impl(SessionFragment.class, "binding", "getBinding()Lcom/dradavia/labeling/databinding/FragmentSessionBinding;", 0)};
    }


    @Override
    public void onConnectivityChanged(NetworkConnectivityProvider.ConnectivityState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the available state is handled; any other state leaves the screen as it is.
        if (state instanceof NetworkConnectivityProvider.ConnectivityState.ConnectivityAvailable) {
            ViewNoInternetBinding noInternetBinding = this.getBinding().sessionNoInternetView;
            Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.sessionNoInternetView");
            View root = noInternetBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.sessionNoInternetView.root");
            // Reload once the connection is back and nothing has been loaded yet
            if (root.getVisibility() == View.VISIBLE && this.getBinding().mainPanel.isEmpty()) {
                this.getViewModel().startSession();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the fragment stops, so audio does not keep playing for a screen
        // that is no longer visible.
        this.getBinding().mainPanel.stopPlayback();
    }


    @Override
    public void onPause() {
        super.onPause();
        NetworkConnectivityProvider provider = this.networkConnectivityProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkConnectivityProvider");
            throw null;
        }

        // Must mirror onResume. Both listeners are unregistered here.
        provider.unregister(this);
        AudioRecordingDeviceRouter router = this.audioRecordingDeviceRouter;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioRecordingDeviceRouter");
            throw null;
        }

        router.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkConnectivityProvider provider = this.networkConnectivityProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkConnectivityProvider");
            throw null;
        }

        provider.register(this);
        AudioRecordingDeviceRouter router = this.audioRecordingDeviceRouter;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioRecordingDeviceRouter");
            throw null;
        }

        router.register(this);
    }


    @Override
    public void onItemSelected(View view, final int position) {
        // Unlike the quiz screen, playback also needs hasNext, so after a rejected swipe newly
        // selected items are not played.
        if (hasNext && loading && view != null) {
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SessionFragment.this.getBinding().mainPanel.playItem(position, true);
                }
            }, 100L);
        }

        TextView actualNumber = this.getBinding().actualNumber;
        Intrinsics.checkNotNullExpressionValue(actualNumber, "binding.actualNumber");
        StringBuilder text = new StringBuilder();
        // The counter shows the item's own position field rather than the panel index, so the
        // numbering follows the items across appended pages; appending "" turns the number into
        // text.
        text.append(this.getBinding().mainPanel.getItem(position).position);
        text.append("");
        actualNumber.setText(text.toString());
        SessionItem sessionItem = this.getBinding().mainPanel.getItem(position);
        // The item's link is opened on every selection, whatever hasNext or loading hold.
        this.openItemLink(sessionItem);
    }


    @Override
    public void onHeadphonesChanged(boolean loading) {
        // A false value stops current playback before the flag is handed to setLoading.
        if (!loading) {
            this.getBinding().mainPanel.stopPlayback();
        }

        this.setLoading(loading);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike the quiz screen, no view model counter is reset here; only the panel is released.
        this.getBinding().mainPanel.release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.setProgressView(this.getBinding().progress);

        ViewNoInternetBinding noInternetBinding = this.getBinding().sessionNoInternetView;
        Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.sessionNoInternetView");
        // onConnectivityChanged checks this same root's visibility before restarting the session.
        this.noInternetView = noInternetBinding.getRoot();
        View backButton = this.getBinding().sessionBackBtn;
        // The back button uses SessionFragmentClickListener, not the DebounceClickListener that
        // the previous button gets.
        backButton.setOnClickListener(new SessionFragmentClickListener(this));

        final TextView previousButton = this.getBinding().sessionPreviousBtn;
        Intrinsics.checkNotNullExpressionValue(previousButton, "binding.sessionPreviousBtn");
        // SlidePanelToTopLambda is run by the previous button; onFirstItemReached disables the
        // button and any swipe enables it again.
        SlidePanelToTopLambda action = new SlidePanelToTopLambda(this);
        Intrinsics.checkNotNullParameter(previousButton, "$this$setOnDebounceClickListener");
        Intrinsics.checkNotNullParameter(action, "action");
        DebounceClickListener clickListener = new DebounceClickListener(action);
        previousButton.setOnClickListener(clickListener);
        this.getBinding().mainPanel.setListener(this);
        // The session starts right away, with no storage permission request as on the quiz screen.
        this.getViewModel().startSession();
    }

    @Override
    public void onPageScrolled(View currentPageView, int index) {
    }


    @Override
    public void observeViewModel() {
        super.observeViewModel();
        this.getViewModel().getSessionItems().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                List list = (List) value;
                CustomMainPanel panel = SessionFragment.this.getBinding().mainPanel;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                List currentList = panel.adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                // Keep only the last shown item and append the new page after it
                List newList;
                if (currentList.isEmpty()) {
                    newList = new ArrayList<>();
                } else {
                    SessionItem[] items = new SessionItem[1];
                    items[0] = (SessionItem) (currentList.isEmpty() ? null : currentList.get(currentList.size() - 1));
                    newList = CollectionsKt.mutableListOf(items);
                }
                // Example: if the panel shows A, B, C and the page brings D, E, the adapter
                // receives C, D, E; if nothing is shown yet, it receives D, E.
                newList.addAll(list);
                androidx.recyclerview.widget.ListAdapter adapter = panel.adapter;
                // ListAdapter runs this callback after the new list is committed; it gets the
                // panel and the list that was shown before.
                UpdateEmptyStateRunnable commitCallback = new UpdateEmptyStateRunnable(panel, currentList);
                adapter.submitList(newList, commitCallback);
            }
        });
        this.getViewModel().getLimit().observe(this.getViewLifecycleOwner(), new PanelToggleListener(this) {
            @Override
            public void onChanged(Object value) {
                LimitData limit = (LimitData) value;
                ViewModelFragment fragment = SessionFragment.this;
                Intrinsics.checkNotNullExpressionValue(limit, "it");
                fragment.showTimerDialog(limit, new SessionPanelToggleLambda(this));
            }
        });
        this.getViewModel().getCurrentSession().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Session session = (Session) value;
                TextView totalNumber = SessionFragment.this.getBinding().totalNumber;
                Intrinsics.checkNotNullExpressionValue(totalNumber, "binding.totalNumber");
                // The total uses the same quiz_total string as the quiz screen, filled with
                // session.total; the title shows the session id as it is.
                totalNumber.setText(SessionFragment.this.getString(R.string.quiz_total, Integer.valueOf(session.total)));
                TextView title = SessionFragment.this.getBinding().title;
                Intrinsics.checkNotNullExpressionValue(title, "binding.title");
                title.setText(session.id);
            }
        });
        // The completion event opens the session dialog through kind 0, and the finish event shows
        // the toast and pops through kind 1.
        this.getViewModel().getSessionCompleteEvent().observe(this.getViewLifecycleOwner(), new SessionEventObserver<>(0, this));
        this.getViewModel().finishEvent.observe(this.getViewLifecycleOwner(), new SessionEventObserver<>(1, this));
    }


    @Override
    public FragmentSessionBinding getBinding() {
        return (FragmentSessionBinding) this.binding.getValue(this, properties[0]);
    }


    @Override
    public SessionViewModel getViewModel() {
        // The lazy creates the view model on first access, in this fragment's own store.
        return (SessionViewModel) this.viewModel.getValue();
    }


    @Override
    public void onStarted() {
    }


    @Override
    public void onSwipe(SwipeDirection direction, int currentIndex) {
        Intrinsics.checkNotNullParameter(direction, "direction");

        TextView previousButton = this.getBinding().sessionPreviousBtn;
        Intrinsics.checkNotNullExpressionValue(previousButton, "binding.sessionPreviousBtn");
        // Any swipe enables the previous button again; only onFirstItemReached disables it.
        previousButton.setEnabled(true);
        this.getBinding().mainPanel.onSwiped(direction);
        // checkAnswer is given currentIndex - 1, the same index used below to read the swiped
        // item; onItemSelected and onReachedEnd read the stored result later.
        this.hasNext = this.getBinding().mainPanel.checkAnswer(direction, currentIndex - 1);
        if (!this.hasNext) {
            // A rejected swipe stops audio and sets the timer instead of saving an answer.
            this.getBinding().mainPanel.stopPlayback();
            SessionViewModel vm = this.getViewModel();
            vm.setTimer();
        } else {
            final SessionViewModel vm = this.getViewModel();
            // The item and the answer are read before launching, so the coroutines work on these
            // captured values even if the panel moves on.
            final SessionItem item = this.getBinding().mainPanel.getItem(currentIndex - 1);
            // toAnswer turns the swipe direction into the answer string stored for the item.
            final String answer = TimeFormatter.toAnswer(direction);
            // The item update runs through launchWithoutProgress. Its second block receives the
            // update's Unit result and only then launches UpdateSessionLabeledAmountCoroutine for
            // the item's sessionId, so the amount update is chained after the item update.
            vm.<Unit>launchWithoutProgress(continuation -> new UpdateSessionItemCoroutine(vm, item, answer).run(continuation), (unit, continuation) -> { vm.<Unit>launch(c -> new UpdateSessionLabeledAmountCoroutine(vm, item.sessionId).run(c)); return Unit.INSTANCE; });
        }

    }


    @Override
    public void onSwipeEnd() {
    }


    @Override
    public void onFirstItemReached() {
        TextView previousButton = this.getBinding().sessionPreviousBtn;
        Intrinsics.checkNotNullExpressionValue(previousButton, "binding.sessionPreviousBtn");
        previousButton.setEnabled(false);
    }


    @Override
    public void onReachedEnd() {
        // Once a swipe has been rejected, no further page is requested; the timer path handles
        // that state.
        if (hasNext) {
            this.getBinding().mainPanel.stopPlayback();
            SessionViewModel vm = this.getViewModel();
            LoadMoreItemsAction action = new LoadMoreItemsAction(vm, null);
            // launchWithDelay is given a delay argument of 500 ms, the block that calls
            // loadMoreItemsOrFinish, LoadMoreItemsAction built with a null second argument, and
            // handleError.
            vm.launchWithDelay(500L, continuation -> LoadMoreItemsCoroutine.loadMoreItemsOrFinish(vm, continuation), action, vm::handleError);
        }

    }


    public SessionFragment() {
        // hasNext starts as true, so the first items can play and the first end of the panel loads
        // more items.
        this.hasNext = true;
        // this::getViewModelStore keeps the view model in this fragment's own store, unlike the
        // quiz screen's parent-first choice, so it is cleared together with this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SessionViewModel.class), this::getViewModelStore, this::getDefaultViewModelCreationExtras, null);
        this.binding = new InflateViewBindingProperty<>(FragmentSessionBinding::inflate);
    }

    /** Leaves the session for the session list, which loads the sessions again. */
    public static void refreshSessions(SessionFragment fragment) {
        navigateBack(fragment);
    }

    @Override
    public FragmentSessionBinding createBinding() {
        // createBinding returns the delegate's existing binding instead of inflating a new one.
        return getBinding();
    }

    public static final void navigateBack(final SessionFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // Pops only the top destination, returning to the screen that opened the session.
        controller.popBackStack();
    }

}
