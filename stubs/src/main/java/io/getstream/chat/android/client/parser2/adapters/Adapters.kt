// Stand-in for Stream Chat's Moshi adapters (io.getstream.chat.android.client.parser2.adapters,
// stream-chat-android internals, not served here), as the app's chat JSON mapper (app/login/LogCallback
// kind 27) adds them. The dates are read and written as ISO-8601 UTC text. The DTO adapters are named
// markers only: the replacement's parser (parser/ChatParser.kt) reads the DTOs with Gson.
package io.getstream.chat.android.client.parser2.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

class DateAdapter : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else isoFormat().parse(reader.nextString())
    override fun toJson(writer: JsonWriter, value: Date?) { if (value == null) writer.nullValue() else writer.value(isoFormat().format(value)) }
}

class ExactDateAdapter : JsonAdapter<ExactDate>() {
    override fun fromJson(reader: JsonReader): ExactDate? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString().let { ExactDate(isoFormat().parse(it)!!, it) }
    override fun toJson(writer: JsonWriter, value: ExactDate?) { if (value == null) writer.nullValue() else writer.value(value.rawDate) }
}

object DownstreamMessageDtoAdapter
object DownstreamModerationDetailsDtoAdapter
object UpstreamMessageDtoAdapter
object DownstreamChannelDtoAdapter
object UpstreamChannelDtoAdapter
object AttachmentDtoAdapter
object DownstreamReactionDtoAdapter
object UpstreamReactionDtoAdapter
object DownstreamUserDtoAdapter
object UpstreamUserDtoAdapter
object DownstreamMemberDtoAdapter
object UpstreamMemberDtoAdapter
object UpstreamMemberDataDtoAdapter
