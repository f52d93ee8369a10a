package app.upload.coroutines

import Mk.G_2
import app.AppServices
import app.util5.ReactUtils
import map.location.CallbackAdapter
import kotlin.jvm.functions.Function1

class CameraUploadLambda(
    private val maxSize: Int,
    private val currentCount: Int,
    private val source: String,
    private val callback: Function1<Any?, Any?>
) {
    suspend operator fun invoke(scope: G_2) {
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
            CallbackAdapter(12, callback)
        )
    }
}
