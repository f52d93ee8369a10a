package config

// AndroidX SQLite library API (androidx.sqlite.db) under the names the app's files use.

typealias OpenHelperConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration

/** Stream Chat's client as a messaging channel key holds it; [subscribe] is ChatClient.subscribeFor(*eventTypes, listener). */
class AppConfig(val client: io.getstream.chat.android.client.ChatClient) {
    fun subscribe(
        eventTypes: Array<Class<out events.ChatEvent>>,
        listener: io.getstream.chat.android.client.ChatEventListener<events.ChatEvent>,
    ) = client.subscribeFor(*eventTypes, listener = listener)
}
