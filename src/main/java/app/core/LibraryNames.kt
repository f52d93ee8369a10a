package app.core
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkSpec = androidx.work.impl.model.WorkSpec

/** The chat client's event subscribers (subscription.SubscriptionContext), as the socket's listeners import them. */
typealias SubscriptionContext = subscription.SubscriptionContext

/** The merged utility's members that account/profile/edit/ImageUploadAction.kt calls: the picked image's stream. */
object MiscUtils {
    @JvmStatic fun openUriStream(uri: android.net.Uri): java.io.InputStream? = streams.ContentStreams.open(uri)
}
