package app.upload.coroutines

import Mk.G_2
import app.AppServices
import app.util5.ReactUtils
import map.location.CallbackAdapter
import kotlin.jvm.functions.Function1

class FileUploadLambda(
    private val params: HashMap<String, String>,
    private val callback: Function1<Any?, Any?>
) {
    suspend operator fun invoke(scope: G_2) {
        val provider = AppServices.resourceProvider
        // Sends the caller's params unchanged to "core/file", and the reply reaches callback
        // through CallbackAdapter code 11.
        ReactUtils.request(
            provider,
            "core/file",
            params,
            null,
            null,
            CallbackAdapter(11, callback)
        )
    }
}
