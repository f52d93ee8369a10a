package app.image8

import app.AppServices
import app.chat.ChatScopeComposable
import app.chat.info.FetchChatInfoLambda
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.toList
import kotlinx.serialization.json.JsonObject
import ok.feature.lambda.ChatDatabaseConfig
import backend.AnalyticsBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.RecordingRoute
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.stopBackend
import testing.storeSignedUpSession

/**
 * The post card on the chat page: a buyer opens the chat about a post, the page fetches the
 * post's chat info (`/bff/chat/getChatInfo`) and shows its card; a tap opens the post's page and is reported (chat_post_click).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.image8"], qualifiers = "en-rAE")
class PostCardTest : BackendTurningTest() {

    @Test
    fun theChatShowsThePostsCardAndATapOpensThePost() {
        val seller = storeSignedUpSession("card.seller@mail.example")
        val buyer = storeSignedUpSession("card.buyer@mail.example")
        val opened = mutableListOf<JsonObject?>()
        activity = newActivity()
        val koin = GlobalContext.get()
        drawHost(activity, listOf(koin.get<ChatDatabaseConfig>(), koin.get<ChatScopeComposable>(), RecordingRoute("core/RN", JsonObject.serializer(), opened)))
        idle()
        onMain { AppServices.router.open("core/im_talk") }
        waitInRealTime { ChatClient.instance().getCurrentUser()?.id == buyer.userId }

        onMain { AppServices.router.openWithParams("im/detail", hashMapOf("postId" to "1001", "shopId" to seller.userId, "shopName" to "Sam")) }
        // Until its node is placed, the card sorts after the composer in the semantics tree.
        waitFor { texts() == listOf("Sam", "Blue hatchback, 2018, 60 000 km", "7 400", "Message") }
        tap("7 400")
        waitFor { opened.isNotEmpty() && AnalyticsBackend.events().any { "eventName=chat_post_click" in it && "infoid=1001" in it } }
        assertTrue(opened.single().toString().contains("1001"))
    }

    @Test
    fun anUnknownPostOrNoBackendGivesAFailure() {
        storeSignedUpSession("card.asker@mail.example")
        activity = newActivity()
        val unknown = onMain { Be.d_2(FetchChatInfoLambda("9999")).toList().single() }
        assertEquals("no item 9999", unknown.exceptionOrNull()?.message)
        stopBackend()
        assertTrue(onMain { Be.d_2(FetchChatInfoLambda("1001")).toList().single() }.isFailure)
    }
}
