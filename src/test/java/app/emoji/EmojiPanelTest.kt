package app.emoji

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import app.chat.ChatScopeComposable
import io.getstream.chat.android.client.ChatClient
import ok.feature.lambda.ChatDatabaseConfig
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.describes
import testing.drawHost
import testing.newActivity
import testing.storeSignedUpSession

/**
 * The chat page's emoji panel: the buyer opens it from the input bar, the first commit's
 * EmojiPicker shows its grid of the first forty emojis, and a tapped emoji lands in the input
 * after what was typed and is sent with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.emoji"], qualifiers = "en-rAE")
class EmojiPanelTest : BackendTurningTest() {

    @Test
    fun aTappedEmojiLandsInTheInputAndIsSent() {
        // The buyer is signed in and connected to the chat; the seller only has an account.
        val sellerId = storeSignedUpSession("emoji.seller@mail.example").userId
        val buyerId = storeSignedUpSession("emoji.buyer@mail.example").userId
        activity = newActivity()
        drawHost(activity, GlobalContext.get().run { listOf(get<ChatDatabaseConfig>(), get<ChatScopeComposable>()) })
        onMain { AppServices.connection.connect() }
        waitInRealTime { ChatClient.instance().getCurrentUser()?.id == buyerId }
        onMain { AppServices.router.openWithParams("im/detail", hashMapOf("postId" to "post-3", "shopId" to sellerId, "shopName" to "Sam")) }
        waitFor { texts().contains("Sam") }

        fun typed() = nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText) }?.text
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hi "))
        waitFor { typed() == "Hi " }
        tap { "Emojis" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The grid reads the first forty of the list: the fortieth is shown, the forty-first not.
        waitFor { texts().contains("\uD83D\uDE12") }
        assertFalse(texts().contains("\uD83D\uDE13"))
        tap("\uD83D\uDE0D")
        waitFor { typed() == "Hi \uD83D\uDE0D" }
        tap { it.describes("Send") }
        waitFor { texts().contains("Hi \uD83D\uDE0D") }
    }
}
