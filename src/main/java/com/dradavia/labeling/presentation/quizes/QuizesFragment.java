/*
 * Runs the quiz screen. Questions from the view model fill a swipe panel and set the title and
 * total, and the view model's position counts the swipes that the panel's checkAnswer accepts.
 * When the panel reaches its end, that count is compared with 40 and passed with the question
 * total to finishQuiz. The result the view model publishes opens a success dialog at 40 or more
 * correct answers and a fail dialog otherwise. startQuiz runs from the callback given with the
 * storage permission request in onViewCreated. The connectivity and audio-route listeners are
 * attached only from onResume to onPause.
 */
package com.dradavia.labeling.presentation.quizes;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.utils.audio.AudioRecordingDeviceRouter;
import app.main.core.ui.dialog.StatusDialog;
import app.dialog.DialogType;
import app.network.NetworkConnectivityProvider;
import app.presentation.base.BaseViewModel;
import app.presentation.base.ViewModelFragment;
import app.quiz.ui.FinishQuizCoroutine;
import app.quiz.ui.InitQuizLambda;
import app.quiz.ui.QuizesHiltFragment;
import app.swiper.QuizListener;
import app.swiper.SwipeDirection;
import app.utils.DebounceClickListener;
import domain.model.quiz.FinishQuizData;
import domain.model.session.SessionItem;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.FragmentQuizesBinding;
import com.dradavia.labeling.databinding.ViewNoInternetBinding;
import com.dradavia.labeling.presentation.dialog.FailDialog;
import com.dradavia.labeling.presentation.dialog.SuccessDialog;
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


import android.Manifest;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.presentation.base.InflateViewBindingProperty;
import app.result.Result;
import java.util.Arrays;

/**
 * Acts as the panel's QuizListener and as both system listeners; the two injected fields below
 * must be assigned before onResume, or onResume and onPause throw.
 */
public final class QuizesFragment extends QuizesHiltFragment implements QuizListener, NetworkConnectivityProvider.ConnectivityListener, AudioRecordingDeviceRouter.AudioRouteListener {


    /**
     * Delegate created in the constructor from FragmentQuizesBinding::inflate; it is read only
     * through getBinding.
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

    static {
        properties = new KProperty[]{new PropertyReference1Impl(QuizesFragment.class, "binding", "getBinding()Lcom/dradavia/labeling/databinding/FragmentQuizesBinding;", 0)};
    }


    @Override
    public void onConnectivityChanged(NetworkConnectivityProvider.ConnectivityState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the available state is handled; any other state leaves the screen as it is.
        if (state instanceof NetworkConnectivityProvider.ConnectivityState.ConnectivityAvailable) {
            ViewNoInternetBinding noInternetBinding = this.getBinding().quizNoInternetView;
            Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.quizNoInternetView");
            View root = noInternetBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.quizNoInternetView.root");
            // Reload once the connection is back and nothing has been loaded yet
            if (root.getVisibility() == View.VISIBLE && this.getBinding().mainPanel.isEmpty()) {
                this.getViewModel().startQuiz();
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
    public void onResume() {
        super.onResume();
        NetworkConnectivityProvider provider = this.networkConnectivityProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkConnectivityProvider");
            throw null;
        }

        // Registration here is paired with unregistration in onPause, so both listeners are attached
        // only between those two calls.
        provider.register(this);
        AudioRecordingDeviceRouter router = this.audioRecordingDeviceRouter;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioRecordingDeviceRouter");
            throw null;
        }

        router.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkConnectivityProvider provider = this.networkConnectivityProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkConnectivityProvider");
            throw null;
        }

        // Must mirror onResume. A missing unregister would leave this fragment receiving callbacks after
        // it stopped listening.
        provider.unregister(this);
        AudioRecordingDeviceRouter router = this.audioRecordingDeviceRouter;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioRecordingDeviceRouter");
            throw null;
        }

        router.unregister();
    }


    @Override
    public void onItemSelected(View view, final int position) {
        // Playback is only scheduled while loading is true and a view was given; postDelayed runs
        // playItem 100 ms later with the position captured from this call.
        if (this.loading && view != null) {
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    QuizesFragment.this.getBinding().mainPanel.playItem(position, true);
                }
            }, 100L);
        }

        // The item's link is opened on every selection, whatever the loading state.
        final SessionItem sessionItem = this.getBinding().mainPanel.getItem(position);
        this.openItemLink(sessionItem);
        TextView actualNumber = this.getBinding().actualNumber;
        Intrinsics.checkNotNullExpressionValue(actualNumber, "binding.actualNumber");
        // Panel positions start at 0, so the counter shows position + 1: index 0 shows 1 and index
        // 9 shows 10.
        actualNumber.setText(String.valueOf(position + 1));
    }


    @Override
    public void onHeadphonesChanged(boolean loading) {
        // A false value stops current playback before the flag is handed to setLoading, so
        // playback that is already running also stops, not only later selections.
        if (!loading) {
            this.getBinding().mainPanel.stopPlayback();
        }

        this.setLoading(loading);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model lives in a store owned by the parent fragment or this fragment, not by
        // the view, so it outlives this view; resetting the tally keeps accepted swipes from
        // carrying over into the next view.
        this.getViewModel().position = 0;
        // The panel is released together with the view and is not used again until onViewCreated
        // runs for a new view.
        this.getBinding().mainPanel.release();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.setProgressView(this.getBinding().progress);

        ViewNoInternetBinding noInternetBinding = this.getBinding().quizNoInternetView;
        Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.quizNoInternetView");
        // onConnectivityChanged checks this same root's visibility before restarting the quiz.
        this.noInternetView = noInternetBinding.getRoot();
        // From here on, panel events reach the QuizListener methods of this fragment.
        this.getBinding().mainPanel.setListener(this);

        // startQuiz is not called directly; it runs from the callback passed with the read and
        // write storage permission request.
        this.requestStoragePermissions(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                QuizesFragment.this.getViewModel().startQuiz();
                return Unit.INSTANCE;
            }
        });

        View backButton = this.getBinding().quizesBackBtn;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.quizesBackBtn");
        Function1<View, Unit> action = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View clicked) {
                QuizesFragment.navigateBack(QuizesFragment.this);
                return Unit.INSTANCE;
            }
        };
        // The back button's clicks go through DebounceClickListener to navigateBack, which pops
        // one back-stack entry.
        Intrinsics.checkNotNullParameter(backButton, "$this$setOnDebounceClickListener");
        Intrinsics.checkNotNullParameter(action, "action");
        DebounceClickListener clickListener = new DebounceClickListener(action);
        backButton.setOnClickListener(clickListener);
    }

    @Override
    public void onPageScrolled(View currentPageView, int index) {
    }


    @Override
    public void observeViewModel() {
        super.observeViewModel();
        this.getViewModel().questions.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // One list drives the title, the total counter and the panel; with 50 questions
                // both strings get 50 and the panel receives all 50 items.
                List list = (List) value;
                QuizesFragment fragment = QuizesFragment.this;
                int size = list.size();
                TextView title = fragment.getBinding().title;
                Intrinsics.checkNotNullExpressionValue(title, "binding.title");
                title.setText(fragment.getString(R.string.quiz_title_screen, Integer.valueOf(size)));
                TextView totalNumber = fragment.getBinding().totalNumber;
                Intrinsics.checkNotNullExpressionValue(totalNumber, "binding.totalNumber");
                totalNumber.setText(fragment.getString(R.string.quiz_total, Integer.valueOf(size)));
                CustomMainPanel panel = QuizesFragment.this.getBinding().mainPanel;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                panel.submitItems(list);
            }
        });
        this.getViewModel().result.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                FinishQuizData result = (FinishQuizData) value;
                boolean done;
                // The pass mark is 40 correct answers: 39 opens the fail dialog, 40 the success
                // dialog.
                if (result.correctAnswers >= 40) {
                    done = true;
                } else {
                    done = false;
                }

                if (done) {
                    QuizesFragment fragment = QuizesFragment.this;
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    // Both branches put the dialog type into StatusDialog's arguments under the
                    // "data" key and show it with the same tag.
                    DialogType dialogType = new SuccessDialog(result.itemsSize, result.correctAnswers);
                    dialogType.setPositiveAction(new InitQuizLambda(fragment));
                    Intrinsics.checkNotNullParameter(dialogType, "type");
                    StatusDialog dialog = new StatusDialog();
                    dialog.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("data", dialogType)));
                    dialog.show(fragment.getChildFragmentManager(), "dialog_tag");
                } else {
                    Fragment fragment = QuizesFragment.this;
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    DialogType dialogType = new FailDialog(result.itemsSize, result.correctAnswers);
                    // The fail dialog gets two actions, QuizesFragmentAction with codes 0 and 1,
                    // for its positive and negative buttons; the success dialog has only a
                    // positive one.
                    dialogType.setPositiveAction(new QuizesFragmentAction(0, fragment));
                    QuizesFragmentAction negativeAction = new QuizesFragmentAction(1, fragment);
                    Intrinsics.checkNotNullParameter(negativeAction, "<set-?>");
                    dialogType.negativeAction = negativeAction;
                    Intrinsics.checkNotNullParameter(dialogType, "type");
                    StatusDialog dialog = new StatusDialog();
                    dialog.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("data", dialogType)));
                    dialog.show(fragment.getChildFragmentManager(), "dialog_tag");
                }

            }
        });
    }


    @Override
    public FragmentQuizesBinding getBinding() {
        return (FragmentQuizesBinding) this.binding.getValue(this, properties[0]);
    }


    @Override
    public QuizViewModel getViewModel() {
        // The lazy creates the view model on first access, from the store chosen in the
        // constructor.
        return (QuizViewModel) this.viewModel.getValue();
    }

    @Override
    public void onStarted() {
    }


    @Override
    public void onSwipe(SwipeDirection direction, int currentIndex) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        // The panel is told about the swipe first; checkAnswer is then given currentIndex - 1, for
        // example 2 when the callback reports 3.
        this.getBinding().mainPanel.onSwiped(direction);
        QuizViewModel vm = this.getViewModel();
        boolean hasNext = this.getBinding().mainPanel.checkAnswer(direction, currentIndex - 1);
        if (hasNext) {
            // Only accepted swipes raise the tally; onReachedEnd compares it with 40 and
            // onDestroyView resets it to 0.
            vm.position++;
        }
    }


    @Override
    public void onSwipeEnd() {
    }


    @Override
    public void onFirstItemReached() {
    }


    @Override
    public void onReachedEnd() {
        // Audio stops before finishing. If the question list was never published, the total falls
        // back to 0.
        this.getBinding().mainPanel.stopPlayback();
        final QuizViewModel vm = this.getViewModel();
        List<SessionItem> questions = vm.questions.getValue();
        final int size = questions != null ? questions.size() : 0;
        // The first block yields Success(position >= 40), for example true at 40 accepted swipes
        // and false at 39; finishQuiz receives that flag together with the question total.
        vm.<Boolean>launch(continuation -> new Result.Success<>(vm.position >= 40), (finished, continuation) -> FinishQuizCoroutine.finishQuiz(vm, size, finished, continuation));
    }

    public QuizesFragment() {

        // View model is scoped to the parent fragment when there is one
        final kotlin.jvm.functions.Function0<ViewModelStoreOwner> ownerProducer = new kotlin.jvm.functions.Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                Fragment fragment = QuizesFragment.this;
                Fragment parent = fragment.getParentFragment();
                return parent != null ? parent : fragment;
            }
        };
        // The store lambda calls ownerProducer only when the lazy first needs the store, so the
        // parent check happens on first getViewModel, not in the constructor where no parent is
        // attached yet.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), () -> ownerProducer.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        this.binding = new InflateViewBindingProperty<>(FragmentQuizesBinding::inflate);
    }

    public static final void navigateBack(final QuizesFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // Pops only the top destination, returning to the screen that opened the quiz.
        controller.popBackStack();
    }

    /**
     * Success dialog button: the quiz is done, so the screens under it that offer the quiz are left
     * too and the dashboard, which offers the session start, shows.
     */
    public static final void returnToDashboard(QuizesFragment fragment) {
        // Passing false keeps the dashboard itself on the stack and removes everything above it.
        NavHostFragment.findNavController(fragment).popBackStack(R.id.dashboardScreen, false);
    }

    /**
     * Fail dialog's negative ("back") button: leaves the screen; "try again" resets the swiper instead.
     */
    public static final void leaveQuiz(QuizesFragment fragment) {
        navigateBack(fragment);
    }

}
