/*
 * Prepares the default app's Remote Config instance by setting a one-hour minimum fetch interval,
 * then reading key/value pairs from the bundled XML resource into a map and installing them as
 * in-app defaults. The settings call and the defaults call are each awaited before the instance is
 * returned, so both have been applied by then. XML and IO errors are logged instead of thrown, so
 * any entries read before the failure are still installed. The coroutine class only runs this
 * function and drops its result.
 */
package app.remoteconfig

import android.util.Log
import app.R
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

suspend fun fetchRemoteConfigDefaults(): FirebaseRemoteConfig {
    // 从默认应用获取实例
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // 最小拉取间隔为 3600 秒
    val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
    if (3600L < 0L) {
        throw IllegalArgumentException(
            "Minimum interval between fetches has to be a non-negative number. " + 3600L + " is an invalid argument"
        )
    }
    settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
    val settings = settingsBuilder.build()
    // Suspends until the settings task finishes; if that task fails, the await throws out of this
    // function.
    remoteConfig.setConfigSettingsAsync(settings).await()

    val context = FirebaseApp.getInstance().applicationContext
    val defaultsMap = HashMap<String, Any>()
    try {
        // 从资源文件中解析XML配置
        val resources = context.resources
        if (resources == null) {
            Log.e(
                "FirebaseRemoteConfig",
                "Could not find the resources of the current context while trying to set defaults from an XML."
            )
        } else {
            val resourceId = R.xml.remote_config_defaults
            // 创建解析器并解析配置
            val xml = resources.getXml(resourceId)
            // The parser walks events in order: tagName remembers the open tag, and key and value
            // collect text until the enclosing entry closes.
            var eventType = xml.eventType
            var tagName: String? = null
            var key: String? = null
            var value: String? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xml.name
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Example: <entry><key>a</key><value>1</value></entry> stores a -> "1"; an
                    // entry missing either tag is logged and skipped.
                    if (xml.name == "entry") {
                        if (key != null && value != null) {
                            defaultsMap[key] = value
                        } else {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "An entry in the defaults XML has an invalid key and/or value tag."
                            )
                        }
                        // Reset so one entry's key or value never carries into the next entry.
                        key = null
                        value = null
                    }
                    // Cleared on every end tag, so whitespace text between tags is not read as a
                    // key or value.
                    tagName = null
                } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                    when (tagName) {
                        "key" -> key = xml.text
                        "value" -> value = xml.text
                        else -> Log.w(
                            "FirebaseRemoteConfig",
                            "Encountered an unexpected tag while parsing the defaults XML."
                        )
                    }
                }
                eventType = xml.next()
            }
        }
    } catch (e: XmlPullParserException) {
        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    } catch (e: IOException) {
        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    }

    // 设置默认配置
    remoteConfig.setDefaultsAsync(defaultsMap).await()

    // Returned even when parsing failed, with whatever defaults were collected.
    return remoteConfig
}

/** The coroutine that fetches the Remote Config instance with its defaults ([kind] 2, ConstantProvider kind 15). */
class FetchRemoteConfigDefaults(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and discards the returned instance.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fetchRemoteConfigDefaults()
    }
}
