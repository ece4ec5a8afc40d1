// Stand-in for the card-stack view fork com.hyfe.android.cardstackview (not served): the ways a card leaves the stack.
package com.hyfe.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Top
}
