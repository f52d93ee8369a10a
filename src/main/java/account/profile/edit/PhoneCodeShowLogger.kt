package account.profile.edit

import analytics.event.AnalyticsEvent
import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import util.MapUtils

/**
 * Tracks the phone code show event, with showPhoneCode under the key show_phone_code; as a launched
 * effect's block (the phone-code picker, SiteSwitchLambda kind 2) it logs when run.
 */
class PhoneCodeShowLogger(private val showPhoneCode: String) : suspend (CoroutineScope) -> Unit {
    /** As the phone-code picker builds it: the code shown and the effect's continuation (unused). */
    constructor(showPhoneCode: String, completion: Continuation<*>?) : this(showPhoneCode)

    override suspend fun invoke(scope: CoroutineScope) = log()

    suspend fun log() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "acc_prof_phone_code_show",
                MapUtils.mapOf(Pair("show_phone_code", showPhoneCode))
            )
        )
    }
}
