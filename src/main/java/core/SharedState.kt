package core

/** What chat/ChatComposables.kt's `sharedState` holds; nothing in the tree sets or reads its content. */
class SharedState
