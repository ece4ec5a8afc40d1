/*
 * Shows a list of Session rows, each drawn with one of four layouts picked from the session's
 * state: expired, finished, in progress or not synced. getItemViewType returns the layout resource
 * id itself, and onCreateViewHolder switches on that id to inflate the matching binding and
 * holder. In-progress and not-synced rows run a per-row CountDownTimer toward expiredDate that
 * writes the remaining time each second and calls onTimerFinish at the end; onViewRecycled cancels
 * it. A not-synced row's sync button reaches onSyncSessionClick through SyncSessionLambda.
 */
package app.session.async;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.ItemSessionExpiredBinding;
import com.dradavia.labeling.databinding.ItemSessionFinishedBinding;
import com.dradavia.labeling.databinding.ItemSessionInProgressBinding;
import com.dradavia.labeling.databinding.ItemSessionNotSyncedBinding;

import domain.model.session.QuizResultState;
import domain.model.session.Session;

import app.utils.TimeFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SessionListAdapter
   extends ListAdapter<Session, SessionListAdapter.SessionViewHolder> {
   /**
    * Called with no argument when any not-synced row's sync button is clicked, so the caller is
    * not told which session was chosen.
    */
   public final Function0<Unit> onSyncSessionClick;
   /**
    * Called by every row timer that runs out, whichever row it belongs to.
    */
   public final Function0<Unit> onTimerFinish;
   /**
    * Rows count as the same entry only when the sessions are equal as a whole, and their contents
    * count as unchanged whenever the ids match.
    */
   public static final DiffUtil.ItemCallback<Session> DIFF_CALLBACK = new DiffUtil.ItemCallback<Session>() {
      @Override
      public boolean areItemsTheSame(Session oldItem, Session newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(Session oldItem, Session newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.id, newItem.id);
      }
   };

   @Override
   public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      SessionViewHolder holder;
      // viewType is a layout id from getItemViewType; any value outside these four ids throws
      // IllegalArgumentException.
      switch (viewType) {
         case R.layout.item_session_expired:
            ItemSessionExpiredBinding expiredBinding = ItemSessionExpiredBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_expired, parent, false));
            Intrinsics.checkNotNullExpressionValue(expiredBinding, "ItemSessionExpiredBindin…  false\n                )");
            holder = new ExpiredViewHolder(expiredBinding);
            break;
         case R.layout.item_session_finished:
            ItemSessionFinishedBinding finishedBinding = ItemSessionFinishedBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_finished, parent, false));
            Intrinsics.checkNotNullExpressionValue(finishedBinding, "ItemSessionFinishedBindi…  false\n                )");
            holder = new FinishedViewHolder(finishedBinding);
            break;
         case R.layout.item_session_in_progress:
            ItemSessionInProgressBinding inProgressBinding = ItemSessionInProgressBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_in_progress, parent, false));
            Intrinsics.checkNotNullExpressionValue(inProgressBinding, "ItemSessionInProgressBin… false\n\n                )");
            holder = new InProgressViewHolder(inProgressBinding);
            break;
         case R.layout.item_session_not_synced:
            ItemSessionNotSyncedBinding notSyncedBinding = ItemSessionNotSyncedBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_not_synced, parent, false));
            Intrinsics.checkNotNullExpressionValue(notSyncedBinding, "ItemSessionNotSyncedBind…  false\n                )");
            // One SyncSessionLambda per not-synced holder forwards its button clicks to this
            // adapter's onSyncSessionClick.
            Function0<Unit> syncLambda = new SyncSessionLambda(this);
            holder = new NotSyncedViewHolder(notSyncedBinding, syncLambda);
            break;
         default:
            throw new IllegalArgumentException("This viewType not implemented!");
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(SessionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The row is read from getCurrentList at the holder's current adapter position, not at the
      // position argument.
      Session session = this.getCurrentList().get(holder.getAdapterPosition());
      Intrinsics.checkNotNullExpressionValue(session, "currentList[holder.adapterPosition]");
      holder.bind(session);
   }

   @Override
   public int getItemViewType(int position) {
      Session session = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(session, "getItem(position)");
      // Checks run in order, so expiry wins: an expired session that is fully labeled still maps
      // to QuizIdle and the expired layout. A session that is not expired, is fully labeled and
      // has a null finishedDate maps to QuizSuccess; a finished one maps to QuizLoading, and
      // anything else to QuizError.
      QuizResultState state = session.isExpired()
         ? QuizResultState.QuizIdle.INSTANCE
         : (session.isFullyLabeled() && session.finishedDate == null
            ? QuizResultState.QuizSuccess.INSTANCE
            : (session.isFinished()
               ? (QuizResultState) QuizResultState.QuizLoading.INSTANCE
               : (QuizResultState) QuizResultState.QuizError.INSTANCE));
      int layoutId;
      // QuizLoading shows the finished layout, QuizError the in-progress one, QuizIdle the expired
      // one and QuizSuccess the not-synced one.
      if (state instanceof QuizResultState.QuizLoading) {
         layoutId = R.layout.item_session_finished;
      } else if (state instanceof QuizResultState.QuizError) {
         layoutId = R.layout.item_session_in_progress;
      } else if (state instanceof QuizResultState.QuizIdle) {
         layoutId = R.layout.item_session_expired;
      } else {
         // Reached only if state is none of the four types; the ternary above never yields
         // another.
         if (!(state instanceof QuizResultState.QuizSuccess)) {
            throw new NoWhenBranchMatchedException();
         }

         layoutId = R.layout.item_session_not_synced;
      }

      return layoutId;
   }

   @Override
   public void onViewRecycled(SessionViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Stops the timer before the holder is reused, so it no longer writes into the view or calls
      // onTimerFinish for the session it showed before.
      CountDownTimer timer = holder.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

      holder.countDownTimer = null;
   }

   /**
    * Both callbacks are fixed for the adapter's lifetime, and DIFF_CALLBACK drives ListAdapter's
    * list updates.
    */
   public SessionListAdapter(Function0<Unit> onSyncSessionClick, Function0<Unit> onTimerFinish) {
      super(DIFF_CALLBACK);
      this.onSyncSessionClick = onSyncSessionClick;
      this.onTimerFinish = onTimerFinish;
   }

   /**
    * Base holder for all four row kinds; countDownTimer belongs to the holder and lives from
    * startCountdown until the next start or until recycling.
    */
   public abstract class SessionViewHolder extends RecyclerView.ViewHolder {
      public CountDownTimer countDownTimer;

      public abstract void bind(Session session);

      /**
       * Cancels any running timer first, so rebinding a holder never leaves two timers writing
       * into its TextView. The new timer ticks every 1000 ms; with millis at or below zero,
       * CountDownTimer.start calls onFinish straight away and no tick is shown.
       */
      public final void startCountdown(long millis, TextView textView) {
         Intrinsics.checkNotNullParameter(textView, "textView");
         CountDownTimer timer = this.countDownTimer;
         if (timer != null) {
            timer.cancel();
         }

         this.countDownTimer = null;
         this.countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onFinish() {
               // The inner holder reaches the enclosing adapter's onTimerFinish here.
               SessionListAdapter.this.onTimerFinish.invoke();
            }

            @Override
            public void onTick(long millisUntilFinished) {
               // With 90 000 ms left, ticks pass roughly 90 000, then 89 000, and so on to
               // TimeFormatter.formatDuration.
               textView.setText(TimeFormatter.formatDuration(millisUntilFinished));
            }
         }.start();
      }

      public SessionViewHolder(View containerView) {
         super(containerView);
      }
   }

   /**
    * Row for a finished session: name from id, creation date and the count line, with no timer.
    */
   public final class FinishedViewHolder extends SessionViewHolder {
      public final ItemSessionFinishedBinding binding;

      @Override
      public void bind(Session session) {
         Intrinsics.checkNotNullParameter(session, "session");
         TextView nameView = this.binding.sessionName;
         Intrinsics.checkNotNullExpressionValue(nameView, "sessionName");
         nameView.setText((CharSequence) session.id);
         TextView createdDateView = this.binding.sessionCreatedDate;
         Intrinsics.checkNotNullExpressionValue(createdDateView, "sessionCreatedDate");
         createdDateView.setText((CharSequence) Session.formatCreatedDate(session, null, 1));
         TextView coughsView = this.binding.sessionCoughs;
         Intrinsics.checkNotNullExpressionValue(coughsView, "sessionCoughs");
         View view = this.itemView;
         Intrinsics.checkNotNullExpressionValue(view, "itemView");
         // Passes session.total as both format arguments, so a session with a total of 12 shows 12
         // and 12 whatever its labeled count.
         coughsView.setText((CharSequence) view.getContext().getString(R.string.session_coughs, session.total, session.total));
      }

      public FinishedViewHolder(ItemSessionFinishedBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   /**
    * Row for an expired session: the same fields as the finished row, also without a countdown.
    */
   public final class ExpiredViewHolder extends SessionViewHolder {
      public final ItemSessionExpiredBinding binding;

      @Override
      public void bind(Session session) {
         Intrinsics.checkNotNullParameter(session, "session");
         TextView nameView = this.binding.sessionName;
         Intrinsics.checkNotNullExpressionValue(nameView, "sessionName");
         nameView.setText((CharSequence) session.id);
         TextView createdDateView = this.binding.sessionCreatedDate;
         Intrinsics.checkNotNullExpressionValue(createdDateView, "sessionCreatedDate");
         createdDateView.setText((CharSequence) Session.formatCreatedDate(session, null, 1));
         TextView coughsView = this.binding.sessionCoughs;
         Intrinsics.checkNotNullExpressionValue(coughsView, "sessionCoughs");
         View view = this.itemView;
         Intrinsics.checkNotNullExpressionValue(view, "itemView");
         // Format arguments are labeled then total, for example 5 and 12.
         coughsView.setText((CharSequence) view.getContext().getString(R.string.session_coughs, session.labeled, session.total));
      }

      public ExpiredViewHolder(ItemSessionExpiredBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   /**
    * Row for a fully labeled session with no finishedDate: the same fields plus an underlined sync
    * button and a countdown toward expiredDate.
    */
   public final class NotSyncedViewHolder extends SessionViewHolder {
      public final ItemSessionNotSyncedBinding binding;

      @Override
      public void bind(Session session) {
         Intrinsics.checkNotNullParameter(session, "session");
         TextView nameView = this.binding.sessionName;
         Intrinsics.checkNotNullExpressionValue(nameView, "sessionName");
         nameView.setText((CharSequence) session.id);
         TextView createdDateView = this.binding.sessionCreatedDate;
         Intrinsics.checkNotNullExpressionValue(createdDateView, "sessionCreatedDate");
         createdDateView.setText((CharSequence) Session.formatCreatedDate(session, null, 1));
         TextView syncButton = this.binding.synchronizeDataBtn;
         Intrinsics.checkNotNullExpressionValue(syncButton, "synchronizeDataBtn");
         // The underline bit is ORed into the existing flags, so repeated binds leave the flags
         // unchanged after the first.
         syncButton.setPaintFlags(syncButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
         TextView coughsView = this.binding.sessionCoughs;
         Intrinsics.checkNotNullExpressionValue(coughsView, "sessionCoughs");
         View view = this.itemView;
         Intrinsics.checkNotNullExpressionValue(view, "itemView");
         coughsView.setText((CharSequence) view.getContext().getString(R.string.session_coughs, session.labeled, session.total));
         // Remaining time is TimeFormatter.toMillis of expiredDate minus the current time in
         // milliseconds. An expiry 90 000 ms ahead gives a 90-second countdown.
         long millis = TimeFormatter.toMillis(session.expiredDate) - System.currentTimeMillis();
         TextView expireTimeView = this.binding.tvSessionNotSyncExpireTime;
         Intrinsics.checkNotNullExpressionValue(expireTimeView, "binding.tvSessionNotSyncExpireTime");
         // startCountdown replaces any timer left from an earlier bind of this holder.
         this.startCountdown(millis, expireTimeView);
      }

      public NotSyncedViewHolder(ItemSessionNotSyncedBinding binding, Function0<Unit> onSyncClick) {
         super(binding.getRoot());
         this.binding = binding;
         // The click listener is set once per holder, not in bind, and passes no session to
         // onSyncClick.
         binding.synchronizeDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               onSyncClick.invoke();
            }
         });
      }
   }

   /**
    * Row for a session in progress: the same fields and countdown as the not-synced row, without
    * the sync button.
    */
   public final class InProgressViewHolder extends SessionViewHolder {
      public final ItemSessionInProgressBinding binding;

      @Override
      public void bind(Session session) {
         Intrinsics.checkNotNullParameter(session, "session");
         TextView nameView = this.binding.sessionName;
         Intrinsics.checkNotNullExpressionValue(nameView, "sessionName");
         nameView.setText((CharSequence) session.id);
         TextView createdDateView = this.binding.sessionCreatedDate;
         Intrinsics.checkNotNullExpressionValue(createdDateView, "sessionCreatedDate");
         createdDateView.setText((CharSequence) Session.formatCreatedDate(session, null, 1));
         TextView coughsView = this.binding.sessionCoughs;
         Intrinsics.checkNotNullExpressionValue(coughsView, "sessionCoughs");
         View view = this.itemView;
         Intrinsics.checkNotNullExpressionValue(view, "itemView");
         coughsView.setText((CharSequence) view.getContext().getString(R.string.session_coughs, session.labeled, session.total));
         // An expiry already in the past yields a negative count, so the timer finishes at once
         // and onTimerFinish fires during bind.
         long millis = TimeFormatter.toMillis(session.expiredDate) - System.currentTimeMillis();
         TextView expireTimeView = this.binding.tvSessionInProgressExpireTime;
         Intrinsics.checkNotNullExpressionValue(expireTimeView, "binding.tvSessionInProgressExpireTime");
         this.startCountdown(millis, expireTimeView);
      }

      public InProgressViewHolder(ItemSessionInProgressBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
