/*
 * Passes one picked value into the shared selection holder and on to the callback, with the
 * constructor's kind choosing how. Kinds 1 to 5 store the value first and then call a callback
 * that must not be null. The else branch calls the optional callback first and then stores
 * result.d(). Every branch casts p1 unchecked, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.compose.lambda2

import a1.a
import app.ui.input.InputFieldAdapter
import com.ok.intl.feature.city.site.data.Site
import com.ok.intl.login.settings.account.CountryCode

class SelectionCallback(
    kind: Int,
    val selection: J0.e0_2<Any?>,
    val callback: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    val kind = kind
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val location = p1 as Site
                val lang = location.language
                // A Site with no language never reaches the callback, but selection is still set
                // to false below.
                if (lang != null) {
                    callback!!.invoke(lang)
                }
                selection.setValue(false)
            }
            1 -> {
                val value = p1 as String
                selection.setValue(value)
                callback!!.invoke(value)
            }
            2 -> {
                val value = p1 as String
                selection.setValue(value)
                callback!!.invoke(value)
            }
            3 -> {
                val value = p1 as String
                selection.setValue(value)
                callback!!.invoke(value)
            }
            4 -> {
                val selectionState = p1 as a1.s_2
                val type = selectionState.a()
                val style = InputFieldAdapter.style
                selection.setValue(type)
                callback!!.invoke(selectionState)
            }
            5 -> {
                // This is a nullable cast, so a null CountryCode is stored and passed on as null
                // instead of throwing.
                val codeBean = p1 as CountryCode?
                selection.setValue(codeBean)
                callback!!.invoke(codeBean)
            }
            else -> {
                val result = p1 as D1.I_2
                callback?.invoke(result)
                selection.setValue(result.d())
            }
        }
    }

}
