/*
 * Shows the session items as a card stack and plays the clip of one card at a time through a
 * single looping MediaPlayer. It turns the card stack's events into QuizListener calls. swipe
 * stops playback and then posts the card swipe to the view's queue. player and playingPosition are
 * shared state: playItem sets them, stopPlayback pauses the player and release frees it.
 * checkAnswer and showHint compare an item's answer with the string that TimeFormatter.toAnswer
 * gives for a direction.
 */
package com.dradavia.labeling.presentation.widgets.swiper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.ViewMainPanelBinding;
import com.hyfe.android.cardstackview.CardStackListener;
import com.hyfe.android.cardstackview.Direction;

import java.io.IOException;
import java.util.List;

import androidx.core.animation.AnimatorKt;
import kotlin.Unit;

import app.labeling.swiper.sound.InjectableFrameLayout;
import app.labeling.swiper.sound.PlayPauseMusicFunction;
import app.labeling.swiper.sound.SoundFileAdapter;
import app.labeling.swiper.sound.UpdateEmptyStateRunnable;
import app.swiper.QuizListener;
import app.swiper.SwipeDirection;
import app.utils.AssetsReader;
import app.utils.TimeFormatter;
import domain.model.session.SessionItem;
import domain.model.session.SourceType;

/**
 * The card swiper of the labeling screens: the clips as a stack of cards, their playback, the
 * answer buttons and the swipe status. Tells its QuizListener about cards and swipes.
 */
public final class CustomMainPanel extends InjectableFrameLayout implements CardStackListener {
    public static int panelMode;
    public final ViewMainPanelBinding binding;
    public final SoundFileAdapter adapter;
    // Set by the view component's inject(), which runs in the super constructor: no initializer.
    public AssetsReader assetsReader;
    public QuizListener listener;
    /**
     * Null until a clip plays and again after release.
     */
    public MediaPlayer player;
    /**
     * Adapter position of the clip in player. It is not reset by release, so playItem also checks
     * player for null.
     */
    public int playingPosition;

    public CustomMainPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated without a parent and then added as a child of this layout.
        binding = ViewMainPanelBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        adapter = new SoundFileAdapter(new PlayPauseMusicFunction(this));
        binding.cardStackView.setAdapter(adapter);
        // While the panel is the stack's listener, the card callbacks below reach QuizListener;
        // setCardListener ends that.
        binding.cardStackView.setCardStackListener(this);
        // cough is Right, not cough is Left, not sure is Top
        binding.controlPanel.coughBtn.setOnClickListener(new SwiperClickListener(0, this));
        binding.controlPanel.notCoughBtn.setOnClickListener(new SwiperClickListener(1, this));
        binding.controlPanel.notSureBtn.setOnClickListener(new SwiperClickListener(2, this));
    }

    /**
     * Pauses the playing clip before the card leaves. The swipe itself is posted, so it runs on a
     * later pass of the UI thread's queue.
     */
    public static void swipe(CustomMainPanel panel, Direction direction) {
        panel.stopPlayback();
        panel.binding.cardStackView.post(() -> panel.submitItem(direction));
    }

    public void submitItem(Direction direction) {
        binding.cardStackView.swipe(direction);
    }

    /** The play button of the card at position: play (resume) or pause. */
    public void onPlayPauseMusicClick(int position, boolean play) {
        // Play resumes or starts without restarting; pause touches only an existing player.
        if (play) {
            playItem(position, false);
        } else if (player != null) {
            player.pause();
        }
    }

    /** Plays the clip at position; restart starts it anew, else a paused clip there resumes. */
    public void playItem(int position, boolean restart) {
        // Same position, an existing player and no restart resumes where it paused. For example,
        // pausing position 3 and pressing play on 3 continues, while play on 4 builds a new
        // player.
        if (!restart && player != null && playingPosition == position) {
            player.start();
            return;
        }
        // The earlier player is freed before a new one is built, so the panel holds only one.
        release();
        SessionItem item = getItem(position);
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // Asset clips are read from a descriptor's offset and length inside the app's assets.
            // Other sources pass their path straight to setDataSource.
            if (item.sourceType == SourceType.ASSETS) {
                AssetFileDescriptor descriptor = assetsReader.open(item.path);
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
            } else {
                mediaPlayer.setDataSource(item.path);
            }
            mediaPlayer.setLooping(true);
            // prepare is synchronous, so the clip is loaded on the calling thread before start.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // On an IOException the new player is freed and the method returns. player stays null
            // from the release above, and no card is notified.
            mediaPlayer.release();
            return;
        }
        player = mediaPlayer;
        playingPosition = position;
        mediaPlayer.start();
        // The card gets a partial-change payload with the clip length in milliseconds under
        // "play". RecyclerView hands it to the adapter's payload bind instead of a full rebind.
        Bundle payload = new Bundle();
        payload.putInt("play", mediaPlayer.getDuration());
        adapter.notifyItemChanged(position, payload);
    }

    public void stopPlayback() {
        // Only a playing player is paused and its card told to stop; a paused or absent player
        // leaves everything as is. The player is kept, so playItem can resume it.
        if (player != null && player.isPlaying()) {
            player.pause();
            Bundle payload = new Bundle();
            payload.putBoolean("stop", true);
            adapter.notifyItemChanged(playingPosition, payload);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void clear() {
        stopPlayback();
        release();
    }

    public boolean isEmpty() {
        return adapter.getItemCount() == 0;
    }

    public SessionItem getItem(int position) {
        return adapter.getCurrentList().get(position);
    }

    public void setListener(QuizListener quizListener) {
        this.listener = quizListener;
    }

    /** Replaces the panel as the card stack's listener. */
    public void setCardListener(CardStackListener cardListener) {
        binding.cardStackView.setCardStackListener(cardListener);
    }

    public void setItems(List<SessionItem> items) {
        // notifyDataSetChanged runs once the new list is committed, rebinding every card.
        adapter.submitList(items, adapter::notifyDataSetChanged);
    }

    public void submitItems(List<SessionItem> items) {
        // The current list is read before submitList runs, so the runnable gets the list as it was
        // before this submit.
        adapter.submitList(items, new UpdateEmptyStateRunnable(this, adapter.getCurrentList()));
    }

    /** The swiped card's clip stops and the status shows the answer given. */
    public void onSwiped(SwipeDirection direction) {
        // Frees the player rather than pausing it, so the next playItem builds a fresh one.
        release();
        binding.cardSwipeStatus.setText(direction == SwipeDirection.Right ? R.string.cough
                : direction == SwipeDirection.Left ? R.string.not_cough : R.string.not_sure);
        binding.cardSwipeStatus.setBackgroundResource(R.drawable.bg_status);
        showStatus(binding.cardSwipeStatus);
    }

    public void onCorrectSwipe(Direction direction) {
        // Matches by name. A Direction other than Left, Right or Top makes valueOf throw
        // IllegalArgumentException.
        onSwiped(SwipeDirection.valueOf(direction.name()));
    }

    /** Whether the swipe gives the item's answer; an item without an answer takes any swipe. */
    public boolean checkAnswer(SwipeDirection direction, int position) {
        String answer = getItem(position).answer;
        // Case is ignored when the item's answer is compared with the answer string for direction.
        return answer == null || answer.equalsIgnoreCase(TimeFormatter.toAnswer(direction));
    }

    public boolean isCorrectDirection(Direction direction, int position) {
        return checkAnswer(SwipeDirection.valueOf(direction.name()), position);
    }

    /** Nudges the card at position the way its answer is swiped. */
    public void showHint(int position, boolean show) {
        // findViewByPosition gives null for a card that is not laid out, and then nothing is
        // animated.
        View card = binding.cardStackView.getLayoutManager().findViewByPosition(position);
        if (!show || card == null) {
            return;
        }
        String answer = getItem(position).answer;
        // One eighth of the card width, e.g. 40 px on a 320 px card; a vertical nudge uses the
        // same width-based distance.
        float shift = card.getWidth() / 8f;
        String property = answer.equalsIgnoreCase(TimeFormatter.toAnswer(SwipeDirection.Top)) ? "translationY" : "translationX";
        // Every answer but cough gets a negative shift. Cough moves right, not cough moves left
        // and not sure moves up.
        if (!answer.equalsIgnoreCase(TimeFormatter.toAnswer(SwipeDirection.Right))) {
            shift = -shift;
        }
        // Goes from 0 to shift and back to 0 over 800 ms, so the card ends where it started.
        ObjectAnimator nudge = ObjectAnimator.ofFloat(card, property, 0f, shift, 0f);
        nudge.setDuration(800L);
        nudge.start();
    }

    /** Fades the status view in and, after a while, out. */
    public void showStatus(View view) {
        ObjectAnimator show = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        // The view becomes visible as the fade-in starts. At the end of the fade-out it is GONE
        // and takes no space.
        AnimatorKt.doOnStart(show, animator -> { view.setVisibility(View.VISIBLE); return Unit.INSTANCE; });
        ObjectAnimator hide = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        // The 600 ms start delay keeps the status fully shown between the fade-in and the
        // fade-out.
        hide.setStartDelay(600L);
        AnimatorKt.doOnEnd(hide, animator -> { view.setVisibility(View.GONE); return Unit.INSTANCE; });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(show, hide);
        animatorSet.start();
    }

    /** Whether the stack stands whole: no card has been swiped off it that rewind could bring back. */
    public boolean isAtFirstCard() {
        // Top position 0 means no card has been swiped off the stack.
        return binding.cardStackView.getTopPosition() == 0;
    }

    /** Brings the last swiped card back from direction. */
    public void rewind(Direction direction) {
        binding.cardStackView.rewind(direction);
    }

    @Override
    public void onCardAppeared(View view, int position) {
        // With no listener set, card events are dropped.
        if (listener == null) {
            return;
        }
        // When the card at position 0 appears, the listener hears onFirstItemReached before
        // onItemSelected.
        if (position == 0) {
            listener.onFirstItemReached();
        }
        listener.onItemSelected(view, position);
    }

    @Override
    public void onCardDisappeared(View view, int position) {
        if (listener != null) {
            listener.onPageScrolled(view, position);
        }
    }

    @Override
    public void onCardSwiped(Direction direction, int position) {
        if (listener != null) {
            listener.onSwipe(SwipeDirection.valueOf(direction.name()), position);
        }
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardCanceled() {
        if (listener != null) {
            listener.onSwipeEnd();
        }
    }

    @Override
    public void onCardsEnded() {
        if (listener != null) {
            listener.onReachedEnd();
        }
    }
}
