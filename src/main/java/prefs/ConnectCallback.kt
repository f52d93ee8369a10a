package prefs

import android.content.SharedPreferences

/** The analytics client's preferences (file index, stored settings). */
class ConnectCallback(val preferences: Any) {
    /** Stores [value] under [key] and writes it before returning. */
    fun putLong(value: Long, key: String) {
        (preferences as SharedPreferences).edit().putLong(key, value).commit()
    }
}
