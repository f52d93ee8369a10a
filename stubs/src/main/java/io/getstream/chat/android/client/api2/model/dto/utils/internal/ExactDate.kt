// Stand-in for Stream Chat's ExactDate (io.getstream.chat.android.client.api2.model.dto.utils.internal,
// stream-chat-android internals, not served here): a date with the text it was read from.
package io.getstream.chat.android.client.api2.model.dto.utils.internal

import java.util.Date

data class ExactDate(val date: Date, val rawDate: String)
