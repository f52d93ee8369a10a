// Stand-in for Stream Chat's JSON parser (io.getstream.chat.android.client.parser,
// stream-chat-android, not served here; Stream uses Moshi, this uses Gson): reads the service's
// frames into the types asked for, as the app's parser type app.events3.EventCallback names it.
package io.getstream.chat.android.client.parser

import app.events3.EventCallback
import com.google.gson.Gson
import io.getstream.result.Error
import io.getstream.result.Result

class ChatParser(private val gson: Gson = Gson()) : EventCallback {
    override fun <T> parse(type: Class<T>, raw: String): Result<T> = try {
        val value = gson.fromJson(raw, type)
        if (value == null) Result.Failure(Error.GenericError("fromJsonOrError: empty input for $type"))
        else Result.Success(value)
    } catch (e: Exception) {
        Result.Failure(Error.ThrowableError("fromJsonOrError error parsing of $type into $raw", e))
    }
}
