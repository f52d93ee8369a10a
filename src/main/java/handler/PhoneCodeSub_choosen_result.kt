package handler

import androidx.compose.runtime.MutableState
import com.ok.intl.login.settings.account.CountryCode

/**
 * The area-code sheet's result handler (kind 5, the only one called): keeps the picked code as the
 * selected one and hands its area code on.
 */
class PhoneCodeSub_choosen_result(
    private val kind: Int,
    private val selected: MutableState<CountryCode?>,
    private val onResult: (String) -> Unit,
) : (CountryCode) -> Unit {
    override fun invoke(code: CountryCode) {
        selected.value = code
        onResult(code.areaCode)
    }
}
