package channel

// The messaging channel key (messaging/MessagingChannelKey.kt) under the name the hub app/chat/util/ChatUtils.kt uses.

typealias Messaging = messaging.MessagingChannelKey
