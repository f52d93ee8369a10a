// Stand-in for the Facebook Android SDK's AccessTokenCache (facebook-core, not served here), under the name
// app/media/MultiTypeFactory uses; the SDK builds it as a kind of its merged prefs class (kind 21).
package app.prefs

class PrefsStore(val kind: Int, val flags: Byte)
