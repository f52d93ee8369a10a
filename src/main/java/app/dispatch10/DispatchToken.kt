package app.dispatch10

/** Written (defined nowhere in the tree): the event token hub kind 21 of app/auth/flow/DispatchFunction sends. */
enum class DispatchToken { DEFAULT }
