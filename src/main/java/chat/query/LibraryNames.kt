package chat.query

// Stream Chat's channel-list query (its stand-in in stubs/) under the name the app's files use; the
// tree's copy of it (QueryChannelsRequest2.kt) stays out.

typealias QueryChannelsRequest2 = io.getstream.chat.android.client.api.models.QueryChannelsRequest
