package streams

typealias PositionedInputStream = java.io.InputStream

/** The stream of a picked file's Uri, read through the app's content resolver; null when it can't be opened. */
object ContentStreams {
    @JvmStatic fun open(uri: android.net.Uri): java.io.InputStream? =
        app.AppServices.hostProvider.getApplication().contentResolver.openInputStream(uri)
}
