/*
 * Passes an untyped value to a callback after casting or converting it as the constructor's type
 * code selects, and drops the callback's return value. Types 0 and 1 log the value before passing
 * on the focus flag or the string. Type 10 trims text to 500 characters. Type 11, and any code
 * outside 0 to 10, read a "selectedImgs" JSON array string from a map and build a React Native
 * writable array from it. A value of the wrong class for the chosen branch throws
 * ClassCastException.
 */
package map.location

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import com.facebook.react.bridge.Arguments
import com.ok.intl.feature.city.site.data.Site
import log.AppLogger
import model.FloatValue
import org.json.JSONArray
import permission.PermissionResult
import java.util.HashMap

class CallbackAdapter(
    private val type: Int,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Only the focused flag reaches the callback; the full focus state goes to the
                // debug log.
                val textState = value as FocusState
                AppLogger.instance.debug("MapLocationScreen", null) { textState.toString() }
                callback(textState.isFocused)
            }

            1 -> {
                val strVal = value as String
                AppLogger.instance.debug("MapLocationScreen", null) { strVal }
                callback(strVal)
            }

            2 -> callback(value as Site)
            3, 4 -> callback(value as Int)
            5 -> callback?.invoke(value as HashMap<*, *>)
            6 -> callback(FloatValue(value as Float))
            7 -> callback(value as PermissionResult)
            8 -> {
                val site = value as Site
                callback(site)
            }

            9 -> callback(value as String)
            10 -> {
                val listState = value as TextFieldValue
                val textState = listState.annotatedString
                // For a 600-character text the callback gets a copy holding the first 500
                // characters; 500 or fewer pass the value unchanged.
                if (textState.text.length <= 500) {
                    callback(listState)
                } else {
                    val fullText = textState.text
                    val limit = fullText.take(500)
                    callback(listState.copy(text = limit))
                }
            }

            11 -> {
                val data = value as HashMap<*, *>
                // An empty string is skipped as well as a missing key, since JSONArray would
                // reject empty text.
                val jsonStr = data["selectedImgs"] as String?
                if (jsonStr != null && jsonStr.isNotEmpty()) {
                    val arr = JSONArray(jsonStr)
                    val writableArray = Arguments.createArray()
                    // An empty array gives the range 0..-1, so an empty writable array is still
                    // passed on.
                    for (i in 0..arr.length() - 1) {
                        val item = arr.optJSONObject(i)
                        writableArray.pushString(item.optString("filePath"))
                    }
                    callback(writableArray)
                }
            }

            else -> {
                // Unlike type 11, each entry is passed as its whole JSON text rather than its file
                // path. A page closed with nothing selected (no selectedImgs) hands nothing on, as type 11.
                val data = value as HashMap<*, *>
                val jsonStr = data["selectedImgs"] as String? ?: return
                if (jsonStr.isEmpty()) return
                val arr = JSONArray(jsonStr)
                val writableArray = Arguments.createArray()
                for (i in 0..arr.length() - 1) {
                    val item = arr.optJSONObject(i)
                    writableArray.pushString(item.toString())
                }
                callback(writableArray)
            }
        }
    }
}
