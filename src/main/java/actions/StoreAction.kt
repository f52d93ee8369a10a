package actions

import app.analytics.EventFileStore

/**
 * The analytics event store's action that the upload loop (app/upload/UploadFilesByBatchLambda)
 * runs, kind 4, before each upload: closes the current event file, so that it goes up too (as the
 * left-out hub app/dispatch4/DispatchLambda's kind 4 does). Written from its call.
 */
class StoreAction(private val store: EventFileStore, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = EventFileStore.closeAndRename(store)
}
