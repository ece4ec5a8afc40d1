/*
 * Runs the swipe tutorial screen. After a short intro it loads tutorial items through the view
 * model, shows them as a card stack and checks each swipe against an expected direction. Loading
 * sets mutableItems, observeViewModel passes each emitted list to the main panel, and the panel's
 * card callbacks drive the hint label, counter and image. The wrongSwipe flag is written by
 * onCardSwiped and read by onCardAppeared and onCardsEnded, so after a wrong swipe no hint appears
 * and running out of cards does not finish the tutorial. When cards end after a correct swipe, it
 * records completion and moves to the state screen.
 */
package com.dradavia.labeling.presentation.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.FragmentTutorialBinding;
import app.presentation.base.BaseViewModel;
import com.dradavia.labeling.presentation.states.FinishedTutorialState;
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;
import com.dradavia.labeling.presentation.widgets.swiper.SwipeErrorRunnable;
import com.hyfe.android.cardstackview.CardStackListener;
import com.hyfe.android.cardstackview.Direction;
import app.presentation.base.InflateViewBindingProperty;
import app.tutorial.ActionTutorialScreenToStateScreen;
import app.tutorial.LoadTutorialDataCoroutineKt;
import app.tutorial.TutorialFinishedCoroutineKt;
import app.tutorial.TutorialFragmentBase;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Unit;
import domain.model.session.SessionItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TutorialFragment extends TutorialFragmentBase implements CardStackListener {
    /**
     * Holds the binding property reference, which is passed as the property key whenever
     * getBinding reads the delegate.
     */
    public static final KProperty[] delegatedProperties;
    // Set when the last swipe went in the wrong direction; blocks the next hint and the finish step.
    public boolean wrongSwipe;
    /**
     * Resolves TutorialViewModel lazily on the first getViewModel call, from the parent fragment's
     * store when there is a parent, so child fragments under the same parent share one instance.
     */
    public final Lazy viewModelDelegate;
    public final ViewBindingProperty bindingDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(TutorialFragment.class, "binding",
                "getBinding()Lcom/dradavia/labeling/databinding/FragmentTutorialBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public TutorialFragment() {
        // Supplies the parent fragment, or this fragment when there is none, as the view model owner.
        final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            OwnerProvider() {
                super(0);
            }

            @Override
            public ViewModelStoreOwner invoke() {
                Fragment fragment = TutorialFragment.this;
                Fragment parent = fragment.getParentFragment();
                return parent != null ? parent : fragment;
            }
        }
        OwnerProvider viewModelOwnerProvider = new OwnerProvider();
        // No factory producer is given, so the fragment's default view model factory creates the
        // instance; the store lambda asks OwnerProvider again each time it runs.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TutorialViewModel.class), () -> viewModelOwnerProvider.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        // Inflates FragmentTutorialBinding through its inflate method reference; getBinding reads
        // it with delegatedProperties[0] as the key.
        bindingDelegate = new InflateViewBindingProperty<>(FragmentTutorialBinding::inflate);
    }

    @Override
    public void onCardsEnded() {
        if (!wrongSwipe) {
            TutorialViewModel viewModel = getViewModel();
            // Marks the tutorial finished in a coroutine, and the navigation below runs at once
            // without waiting for that coroutine to end.
            viewModel.<Unit>launch(continuation -> TutorialFinishedCoroutineKt.tutorialWasFinished(viewModel, continuation));
            NavController findNavController = NavHostFragment.findNavController(this);
            FinishedTutorialState state = FinishedTutorialState.INSTANCE;
            // Opens the state screen with the singleton FinishedTutorialState as its argument.
            findNavController.navigate(new ActionTutorialScreenToStateScreen(state));
        }
    }

    @Override
    public void onCardAppeared(View view, int position) {
        if (!wrongSwipe) {
            Pair hint;
            // Picks the hint by card index: 1 asks for left, 2 for up, and any other index, 0
            // included, for right.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        Integer icon = R.drawable.ic_tutorial_swipe_right;
                        Integer text = R.string.swipe_right;
                        hint = new Pair<>(icon, text);
                    } else {
                        Integer icon = R.drawable.ic_tutorial_swipe_up;
                        Integer text = R.string.swipe_top;
                        hint = new Pair<>(icon, text);
                    }
                } else {
                    Integer icon = R.drawable.ic_tutorial_swipe_left;
                    Integer text = R.string.swipe_left;
                    hint = new Pair<>(icon, text);
                }
            } else {
                Integer icon = R.drawable.ic_tutorial_swipe_right;
                Integer text = R.string.swipe_right;
                hint = new Pair<>(icon, text);
            }
            // Unboxes the resource ids so the delayed runnable captures plain ints.
            int iconRes = ((Number) hint.getFirst()).intValue();
            int textRes = ((Number) hint.getSecond()).intValue();
            TextView tutorialLabel = getBinding().tutorialLabel;
            tutorialLabel.setText(getString(textRes));
            TextView tutorialCounter = getBinding().tutorialCounter;
            // The counter is one-based, so position 2 shows 3.
            tutorialCounter.setText(String.valueOf(position + 1));
            if (view != null) {
                // The image and the panel hint change 100 ms after the card appears; with a null
                // view the label and counter still update, but the image and hint do not.
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        TutorialFragment.this.getBinding().tutorialImage.setImageResource(iconRes);
                        TutorialFragment.this.getBinding().mainPanel.showHint(position, true);
                    }
                }, 100L);
            }
        }
    }

    @Override
    public void onCardSwiped(Direction direction, int position) {
        // Assigns wrongSwipe before branching, so a correct swipe clears an earlier wrong one. The
        // direction is checked against position - 1: a call with position 3 checks the expected
        // direction of index 2.
        if (wrongSwipe = !getBinding().mainPanel.isCorrectDirection(direction, position - 1)) {
            CustomMainPanel panel = getBinding().mainPanel;
            TextView statusLabel = panel.binding.cardSwipeStatus;
            statusLabel.setText(panel.getContext().getString(R.string.oops));
            TextView statusBackground = panel.binding.cardSwipeStatus;
            Context context = panel.getContext();
            statusBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_status_error));
            AppCompatTextView statusView = panel.binding.cardSwipeStatus;
            // Shows the status view with the oops text and the error background set just above.
            panel.showStatus(statusView);
            View cardStackView = panel.binding.cardStackView;
            // Gives SwipeErrorRunnable the panel and the wrong direction, and runs it 100 ms later
            // on the card stack view.
            cardStackView.postDelayed(new SwipeErrorRunnable(panel, direction), 100L);
        } else {
            // Only a correct swipe reaches onCorrectSwipe with its direction.
            getBinding().mainPanel.onCorrectSwipe(direction);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment for the card callbacks that drive the hints, swipe checks and
        // finish step.
        getBinding().mainPanel.setCardListener(this);
        View tutorialTextView = getBinding().tutorialTextView;
        // The intro text stays for 2000 ms before the data load starts. The guard skips hiding and
        // loading when getView() is null by then.
        tutorialTextView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                TutorialFragment tutorialFragment = TutorialFragment.this;
                if (tutorialFragment.getView() != null) {
                    View textView = tutorialFragment.getBinding().tutorialTextView;
                    // Hidden, so the text stops taking layout space.
                    textView.setVisibility(View.GONE);
                    TutorialViewModel viewModel = TutorialFragment.this.getViewModel();
                    // The loaded list goes into mutableItems with setValue and reaches the panel
                    // through the observer in observeViewModel.
                    viewModel.<List<SessionItem>>launch(continuation -> LoadTutorialDataCoroutineKt.loadTutorialData(viewModel, continuation), (items, continuation) -> { viewModel.mutableItems.setValue(items); return Unit.INSTANCE; });
                }
            }
        }, 2000L);
        // The back button returns to the previous destination by popping the navigation back
        // stack.
        getBinding().tutorialBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NavHostFragment.findNavController(TutorialFragment.this).popBackStack();
            }
        });
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onCardDisappeared(View view, int position) {
    }

    @Override
    public TutorialViewModel getViewModel() {
        // The first access creates or fetches the view model from the owner's store; later calls
        // return the same instance.
        return (TutorialViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the panel after the base view teardown; the clear in onStop has already run by
        // this point in the lifecycle.
        getBinding().mainPanel.release();
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public FragmentTutorialBinding getBinding() {
        // Reads the binding through the delegate, using the stored property reference as the key.
        return (FragmentTutorialBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the panel on every stop; in this fragment, setItems is called only from the items
        // observer.
        getBinding().mainPanel.clear();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed;
        // each emitted list goes to the panel through setItems.
        getViewModel().items.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                List it = (List) t;
                TutorialFragment.this.getBinding().mainPanel.setItems(it);
            }
        });
    }

    @Override
    public void onCardCanceled() {
    }
}
