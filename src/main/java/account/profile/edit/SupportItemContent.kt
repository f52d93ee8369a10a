package account.profile.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.util.ActionItem
import com.ok.intl.R
import com.ok.intl.login.settings.account.SupportParams

/**
 * kind 0 shows About, 1 shows FAQ, any other value shows Feedback.
 */
class SupportItemContent(
    private val supportParams: SupportParams?,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /** The lowered item body the list calls (LambdaDispatcher case 24 hands this to the list as a ComposableLambda's block). */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (@Composable { with(scope) { Content() } } as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    fun LazyItemScope.Content() {
        // Any kind other than 0 or 1, negatives included, renders Feedback.
        when (kind) {
            0 -> {
                // A null supportParams passes null params, but the item is still rendered.
                ActionItem(
                    titleRes = R.string.brick_wall_setting_about,
                    params = supportParams?.about
                )
            }

            1 -> {
                ActionItem(
                    titleRes = R.string.brick_wall_setting_faq,
                    params = supportParams?.faq
                )
            }

            else -> {
                ActionItem(
                    titleRes = R.string.brick_wall_feedback_title,
                    params = supportParams?.feedback
                )
            }
        }
    }
}
