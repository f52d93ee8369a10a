package app.utility

// Firebase Messaging's service-binding parts under the renamed names app/dispatch8/CallbackDispatcher uses.

/** The wake locks held while a message intent is handled; [b] lets go of the intent's (the messaging stand-in holds none). */
object A_2 {
    @JvmStatic fun b(intent: android.content.Intent) = Unit
}

/** A request to the bound messaging service; [b] completes when the service has handled it. */
class C_2(@JvmField val b: M8.m_2)

/** The image loader's builder; its default memory cache is ok.feature.lambda.MultiLambda kind 27. */
typealias MultiRoleHelper = imageloading.ImageLoaderBuilder
