package app.upload.coroutines

import Mk.G_2
import app.AppServices
import app.util5.ReactUtils
import map.location.CallbackAdapter
import com.facebook.react.bridge.WritableArray
import kotlin.coroutines.Continuation

// The block ImagePickerViewModule launches (its last, continuation argument is null there); JS's
// callback gets the picked images as a WritableArray.
class FileUploadLambda(
    private val params: HashMap<String, String>,
    private val callback: (WritableArray) -> Unit,
    completion: Continuation<*>?
) : suspend (G_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: G_2) {
        val provider = AppServices.resourceProvider
        // Sends the caller's params unchanged to "core/file", and the reply reaches callback
        // through CallbackAdapter code 11.
        ReactUtils.request(
            provider,
            "core/file",
            params,
            null,
            null,
            CallbackAdapter(11, callback as (Any?) -> Any?)
        )
    }
}
