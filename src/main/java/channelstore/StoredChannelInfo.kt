package channelstore

// A message's stored channel info (written from its caller, app/ui/util/ViewHelpers.kt toMessage).

data class StoredChannelInfo(val cid: String?, val name: String?, val image: String?, val memberCount: Int?, val type: String?)
