package chatclient

import io.getstream.chat.android.client.ChatClient

/** What Stream's client lambdas capture (ActionDispatcher kinds 20 and 21): the chat client. */
class ChatClientHolder(val client: ChatClient)
