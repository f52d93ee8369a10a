package app.request

/** The page transitions under the names CarrierInitializer uses (transitions/PageTransitions.kt). */
object RequestFactory {
    fun create() = transitions.enterTransition()

    fun createContent() = transitions.exitTransition()
}

/** A Play services call's request. */
typealias RemoteRequest = android.os.Parcelable

/** Crashlytics' clock given to its settings parser (CurrentTimeProvider); MultiTypeFactory's parser reads the system clock instead. */
interface SettingsRequest
