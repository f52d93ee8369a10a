package talk

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports the talk [talkId] about [postId] between its [creator] and the [other] party, with the
 * talk's flags, as the chat view model's reportTalk launches it. The report service is not in the
 * app, so the report goes to the app's IM log.
 */
class OpenTalkTask(
    private val talkId: String,
    private val creator: String,
    private val other: String,
    private val postId: String,
    private val tertiaryFlag: Boolean,
    private val primaryFlag: Boolean,
    private val secondaryFlag: Boolean,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.cityNavigator.log(
            "IntlIM",
            "[reportTalk]talkId=$talkId, creator=$creator, other=$other, postId=$postId, flags=$primaryFlag/$secondaryFlag/$tertiaryFlag",
            null,
            null,
        )
    }
}
