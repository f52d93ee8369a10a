package provider

/** A provider asked for a number of items (ok.feature.lambda.MultiLambda kind 1 asks for 100); no file in the tree defines one. */
fun interface CountedProvider {
    fun provide(count: Int): Any?
}

/** CameraX's ProcessCameraProvider (camera-lifecycle, not served); nothing in the tree reads its members. */
class ProviderInstance

/** androidx core FileProvider.getUriForFile, with the file before the authority. */
object FileProvider {
    @JvmStatic fun d(context: android.content.Context, file: java.io.File, authority: String): android.net.Uri =
        androidx.core.content.FileProvider.getUriForFile(context, authority, file)
}
