/*
 * Routes one three-argument function to one of five callbacks, chosen by the integer type fixed at
 * construction. Each branch casts the arguments and target to the types it expects, so a type
 * paired with the wrong target or argument types throws ClassCastException when called. Types 0
 * and 3 react to a throwable by invoking or cancelling the target, type 1 builds a
 * ChannelFlowCollector, type 2 builds the read and reply actions for a chat message notification,
 * and any other value logs a password-screen error.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.dispatch5.LambdaDispatcher
import app.dispatch6.NotificationActionBuilder
import io.getstream.chat.android.client.receivers.NotificationMessageReceiver
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import app.collections.ArrayUtils
import app.flow.ChannelFlowCollector
import app.flow.ChannelFlowSource
import app.sync.SyncRequest
import app.work.CancellableWorker
import app.compat.RemoteInputAction
import login.PasswordViewModel
import kotlin.coroutines.CoroutineContext
import java.util.ArrayList
import java.util.HashSet

/**
 * Three-argument callback whose behaviour is selected by [type]; [target] is the
 * object the selected branch works on.
 */
class NotificationActionFunction( private val target: Any, private val type: Int  ) : (Any?, Any?, Any?) -> Any? {

    /**
     * The result depends on the branch: type 1 returns a collector, type 2 returns a two-element
     * action list, and every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (type) {
            0 -> {
                val ex = p1 as Throwable
                // The cast has no later use, but p3 must still be a non-null CoroutineContext or
                // this branch throws before the target is invoked.
                val coroutineContext = p3 as CoroutineContext
                (target as LambdaDispatcher).invoke(ex)
                return Unit
            }
            1 -> {
                val req = p1 as SyncRequest<*>
                // p3 is handed to the collector without a cast, so its type is not checked here.
                return ChannelFlowCollector(p3, target as ChannelFlowSource<*>, req)
            }
            2 -> {
                val messageId = p1 as Int
                val channel = p2 as Channel
                val message = p3 as Message
                val context = target as Context
                // "Mark as read" action
                val readTitle = context.getString(2131821417)
                val readIntent = Intent(context, NotificationMessageReceiver::class.java)
                readIntent.putExtra("id", channel.id)
                readIntent.putExtra("type", channel.type)
                readIntent.action = "io.getstream.chat.android.READ"
                readIntent.putExtra("message_id", message.id)
                // Both pending intents use messageId as the request code, but their actions
                // differ, so Android treats them as separate intents rather than overwriting one
                // with the other.
                val readPendingIntent = PendingIntent.getBroadcast(
                    context,
                    messageId,
                    readIntent,
                    NotificationMessageReceiver.b
                )
                val readAction = NotificationActionBuilder(android.R.drawable.ic_menu_view, readTitle, readPendingIntent).build()
                // "Reply" action with a text input
                val choices = HashSet<String>()
                val extras = Bundle()
                val replyKey = context.getString(2131821420)
                // The choices set and the extras bundle are empty, so no fixed reply choices are
                // offered.
                val remoteInput = RemoteInputAction(replyKey, extras, choices)
                val replyTitle = context.getString(2131821418)
                val replyIntent = Intent(context, NotificationMessageReceiver::class.java)
                replyIntent.putExtra("id", channel.id)
                replyIntent.putExtra("type", channel.type)
                replyIntent.action = "io.getstream.chat.android.REPLY"
                val replyPendingIntent = PendingIntent.getBroadcast(
                    context,
                    messageId,
                    replyIntent,
                    NotificationMessageReceiver.c
                )
                val replyBuilder = NotificationActionBuilder(android.R.drawable.ic_menu_send, replyTitle, replyPendingIntent)
                replyBuilder.remoteInputs = ArrayList()
                replyBuilder.remoteInputs.add(remoteInput)
                replyBuilder.allowGeneratedReplies = true
                // The list order is fixed: the read action comes first and the reply action
                // second.
                return ArrayUtils.asList(arrayOf(readAction, replyBuilder.build()))
            }
            3 -> {
                val pause = p1 as Throwable
                val resume = p2 as Unit
                // As in type 0, every argument is cast even though only the target is used.
                val instance = p3 as CoroutineContext
                (target as CancellableWorker<*>).cancel()
                return Unit
            }
            else -> {
                val phase = p1 as String
                // These casts are nullable, so a missing throwable or status code is accepted and
                // prints as "null".
                val domain = p2 as Throwable?
                val code = p3 as Int?
                val viewModel =  target as PasswordViewModel
                Log.i(viewModel.TAG, "message: $phase, throwable: $domain, httpStatusCode: $code")
                // The message text goes in as its own argument; only the throwable and status are
                // formatted into the detail string.
                PasswordViewModel.logError(viewModel, phase, "throwable: $domain, httpStatusCode: $code")
                return Unit
            }
        }
    }
}
