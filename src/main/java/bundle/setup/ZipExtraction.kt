package bundle.setup

import app.bundle2.ZipExtractLambda
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Unpacks this zip stream under [basePath]: the body is app/bundle2/ZipExtractLambda's. */
@Suppress("UNCHECKED_CAST")
internal suspend fun InputStream.extractZipTo(basePath: String) =
    coroutineScope(ZipExtractLambda(this, basePath, null) as suspend CoroutineScope.() -> Unit)
