package app.swiper

/** The ways a card leaves the swiper: right (cough), left (not cough), up (not sure). */
enum class SwipeDirection {
    Left,
    Right,
    Top
}
