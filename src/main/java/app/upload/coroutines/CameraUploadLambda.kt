package app.upload.coroutines

import Mk.G_2
import app.AppServices
import app.util5.ReactUtils
import map.location.CallbackAdapter
import com.facebook.react.bridge.WritableArray
import kotlin.coroutines.Continuation

// The block ImagePickerViewModule launches (its last, continuation argument is null there); JS's
// callback gets the picked images as a WritableArray.
class CameraUploadLambda(
    private val maxSize: Int,
    private val currentCount: Int,
    private val source: String,
    private val callback: (WritableArray) -> Unit,
    completion: Continuation<*>?
) : suspend (G_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: G_2) {
        val params = HashMap<String, String>()
        // Asks only for the remaining slots. For example, maxSize 9 with currentCount 4 sends "5".
        params.put("maxSize", (maxSize - currentCount).toString())
        params.put("source", source)
        val provider = AppServices.resourceProvider
        ReactUtils.request(
            provider,
            "core/camera",
            params,
            null,
            null,
            CallbackAdapter(12, callback as (Any?) -> Any?)
        )
    }
}
