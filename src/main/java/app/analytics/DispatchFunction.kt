/*
 * Wraps a function reference as a two-argument suspend call and picks its action by `kind`,
 * casting `receiver` to the type that action needs. Kind 0 copies flush and keychain settings from
 * an AppState into the EventFileStore's preferences and returns Unit at once. Kinds 1 to 4 pass a
 * String and the Continuation to InputController, TextSender or TextConsumer, and every other kind
 * goes to TextConsumer. Each branch returns whatever the forwarded suspend call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import analytics.core.AppState
import analytics.core.Settings2

import android.content.SharedPreferences

import handlers.TextConsumer
import handlers.TextSender

import input.InputController

import prefs.ConnectCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class DispatchFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val kind: Int) :
	FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>,
	SuspendFunction {
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Any kind outside 0 to 4 reaches the TextConsumer branch, so a wrong kind fails with a
		// ClassCastException on the receiver rather than being rejected.
		when (kind) {
			0 -> {
				val state = p1 as AppState
				val continuation = p2 as Continuation<*>
				val eventStore = receiver as EventFileStore
				val settings: Settings2 = state.settings
				val threshold = settings.flushThreshold
				val prefs: ConnectCallback = eventStore.storage
				// ConnectCallback.putLong takes the value first and the key second.
				prefs.putLong(threshold, "FlushThreshold")
				prefs.putLong(settings.flushInterval, "FlushInterval")
				// The keychain goes through SharedPreferences directly with commit, which writes
				// synchronously before this branch returns.
				val keychain = settings.aesKeychain
				(prefs.preferences as SharedPreferences).edit().putString("AesKeychain", keychain)
					.commit()
				return Unit
			}
			1 -> {
				val text = p1 as String
				val continuation = p2 as Continuation<*>
				return InputController.submitText(receiver as InputController, text, continuation)
			}
			2 -> {
				val text = p1 as String
				val continuation = p2 as Continuation<*>
				return InputController.updateText(receiver as InputController, text, continuation)
			}
			3 -> {
				val text = p1 as String
				val continuation = p2 as Continuation<*>
				return InputController.submitText(receiver as InputController, text, continuation)
			}
			4 -> {
				val text = p1 as String
				val continuation = p2 as Continuation<*>
				return (receiver as TextSender).send(text, continuation)
			}
			else -> {
				val text = p1 as String
				val continuation = p2 as Continuation<*>
				return (receiver as TextConsumer).consume(text, continuation)
			}
		}
	}
}
