/*
 * Signs up a seller and a buyer, connects the chat as the buyer, writes a small PNG into the cache
 * and sends it through the channel's sender while recording upload progress. It then reads the
 * channel back from the chat client and checks that its one message carries one image attachment
 * and that progress was reported.
 */
package app.chat.util

import android.graphics.Bitmap
import app.AppServices
import app.chat.im.ChatChannel
import app.chat.session.ChatParams
import io.getstream.chat.android.client.ChatClient
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.storeSignedUpSession

/**
 * A chat image (the first commit's ChatMessageSender.sendImageMessage) goes up through the hub
 * ChatUtils.sendImageAttachment, reporting its progress, and is sent as an image message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.util"], qualifiers = "en-rAE") // its own sandbox
class ChatImageSendTest : BackendTurningTest() {

    @Test
    fun anImageIsUploadedWithItsProgressAndSent() {
        val seller = storeSignedUpSession("image.seller@mail.example")
        val buyer = storeSignedUpSession("image.buyer@mail.example")
        openMessagesConnectedAs(buyer.userId)
        val image = File(activity.cacheDir, "lamp.png")
        // A 40×30 ARGB bitmap is written as PNG at quality 100; the same 40 and 30 are passed to
        // sendImage as the image's size.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val progress = mutableListOf<Long>()
        val params = ChatParams("talk-i", seller.userId, "Sam", "", "post-i", "Lamp")
        // Each progress callback appends its first value, so the list keeps the reported amounts
        // in call order.
        onMain { ChatChannel.open(params).sender.sendImage(image.path, 40, 30) { uploaded, _ -> progress += uploaded } }

        // single() fails unless the channel holds exactly one message, so the image has to be the
        // only message sent.
        val sent = onMain { ChatClient.instance().queryChannel("messaging", "talk-i", 5).await() }.getOrThrow().messages.single()
        assertEquals("image", sent.attachments.single().type)
        // A positive last value shows the upload reported bytes, not only a start at zero.
        assertTrue(progress.isNotEmpty() && progress.last() > 0)
    }
}
