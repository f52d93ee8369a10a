package Gi

// Stream Chat offline storage's channel-config entities under the renamed names the app's files use.

typealias g_2 = chat.channelconfig.ChannelConfigEntity
typealias h_2 = chat.channelconfig.ChannelConfigInnerEntity
typealias i_2 = chat.channelconfig.CommandInnerEntity
