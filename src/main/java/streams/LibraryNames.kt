package streams

import io.ktor.utils.io.streams.asInput

typealias PositionedInputStream = java.io.InputStream

/** The stream of a picked file's Uri, read through the app's content resolver; null when it can't be opened. */
object ContentStreams {
    @JvmStatic fun open(uri: android.net.Uri): java.io.InputStream? =
        runCatching { app.AppServices.hostProvider.getApplication().contentResolver.openInputStream(uri) }.getOrNull()
}

/** Ktor's InputStream.asInput(pool) under the name ok.feature.lambda.MultiLambda kind 18 uses. */
fun StreamInput(stream: java.io.InputStream, pool: io.ktor.utils.io.pool.ObjectPool<io.ktor.utils.io.core.internal.ChunkBuffer>) =
    stream.asInput(pool)
