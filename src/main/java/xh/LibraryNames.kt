package xh

// Stream chat's QueryChannelRequest under the renamed name the hub app/chat/ui/ComposeUtils.kt uses
// (channelHashCode reads only its hashCode; the tree's copy, chat.query.QueryChannelRequest2, is internal).
typealias d_2 = Any
