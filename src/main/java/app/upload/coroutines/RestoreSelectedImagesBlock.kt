package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import kotlin.coroutines.Continuation

/**
 * The suspend block PhotoUploadCallback kind 2 launches on the view's scope (the gallery's result):
 * [RestoreSelectedImages] with the selected map, under the class name the Java file makes it by.
 */
internal class RestoreSelectedImages(
    private val state: HashMap<String, String?>,
    private val manager: WBRNPhotoUploadViewManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : (Continuation<Unit>) -> Any? {
    override fun invoke(completion: Continuation<Unit>): Any? = RestoreSelectedImages(state, manager)
}
