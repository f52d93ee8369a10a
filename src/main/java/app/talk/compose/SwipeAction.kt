package app.talk.compose

/** The actions a talk row reveals when swiped: pin, mute and delete. */
enum class SwipeAction {
    PIN,
    MUTE,
    DELETE,
}
