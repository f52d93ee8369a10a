/*
 * A coroutine block that hands a phone code choice to repo.choosePhoneCode, along with region,
 * phone and code. It reads countryState and areaList when it runs, not when it is built. It also
 * passes a result handler built over the same country state and onResult.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import com.ok.intl.login.settings.account.CountryCode
import handler.PhoneCodeSub_choosen_result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PhoneCodeSubmitter(private val repo: AccountViewModel, private val region: String, private val phone: String, private val code: String?, private val countryState: MutableState<CountryCode?>, private val areaList: MutableState<List<CountryCode>>, private val onResult: (String) -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        val selectedCountry = this.countryState.value
        val areas = this.areaList.value
        val handlerX = PhoneCodeSub_choosen_result(5, this.countryState, this.onResult)
        this.repo.choosePhoneCode(this.region, this.phone, selectedCountry, areas, this.code, handlerX)
    }
}
