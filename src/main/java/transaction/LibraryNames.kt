package transaction
// The router's call under the name InitialLoadSuspend uses.

import network.RequestHandler

/** Closes the current page (the router's submit with no result), under the name InitialLoadSuspend uses. */
suspend fun RequestHandler.executeInTransaction() = submit()
