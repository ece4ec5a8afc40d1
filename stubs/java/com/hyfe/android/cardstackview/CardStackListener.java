// Stand-in for the card-stack view fork com.hyfe.android.cardstackview (not served): what the stack tells its listener.
package com.hyfe.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    /** The card at position became the top card. */
    void onCardAppeared(View view, int position);

    /** The card at position was swiped away. */
    void onCardDisappeared(View view, int position);

    /** A card left in direction; position is the new top position. */
    void onCardSwiped(Direction direction, int position);

    void onCardRewound();

    /** A drag ended without a swipe. */
    void onCardCanceled();

    /** The last card was swiped away. */
    void onCardsEnded();
}
