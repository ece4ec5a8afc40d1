package app.swiper

import android.view.View

/** What the card panel tells its screen (quiz, session) about the cards and the swipes. */
interface QuizListener {
    fun onItemSelected(view: View?, position: Int)

    fun onHeadphonesChanged(connected: Boolean)

    fun onPageScrolled(currentPageView: View?, index: Int)

    /** A card left in direction; currentIndex - 1 is the swiped item. */
    fun onSwipe(direction: SwipeDirection, currentIndex: Int)

    fun onSwipeEnd()

    fun onFirstItemReached()

    fun onReachedEnd()
}
