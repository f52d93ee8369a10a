// Stand-in for Stream Chat's socket factory (io.getstream.chat.android.client.socket,
// stream-chat-android, not served here): the OkHttp client the chat socket is opened with.
package io.getstream.chat.android.client.socket

import okhttp3.OkHttpClient

class SocketFactory(val client: OkHttpClient)
