package events

// The events map/location/CallbackLambda sends to its callback (variants 1 and 6, 5, 7): load the
// content again, open it, close it. Nothing in the tree tells more of them than their names.

/** Load the content again (CallbackLambda variants 1 and 6). */
class RefreshEvent

/** Open the content (CallbackLambda variant 5). */
class OpenEvent

/** Close the content (CallbackLambda variant 7). */
class CloseEvent
