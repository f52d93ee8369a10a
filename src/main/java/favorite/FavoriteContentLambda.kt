/*
 * Holds the callbacks for one of two Compose contents, chosen by the public constructor that built
 * it. The first constructor sets mode 0 and renders list items with their click and remove
 * handlers. The second sets mode 1 and renders login stage screens with load, error and category
 * actions. The private constructor leaves the other set null, and each render function
 * force-unwraps only its own set. Calling the function that doesn't match the constructor
 * therefore throws a NullPointerException.
 */
package favorite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.StageScreen
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData

/**
 * Compose content for a favourite list item (mode 0) or for a login stage (mode 1).
 */
internal class FavoriteContentLambda private constructor(
    private val mode: Int,
    private val items: List<FavoriteItemData>? = null,
    private val cardClickHandler: ((FavoriteItemData) -> Unit)? = null,
    private val removeHandler: ((FavoriteItemData) -> Unit)? = null,
    private val loadAction: ((Any?) -> Unit)? = null,
    private val errorAction: ((Any?) -> Unit)? = null,
    private val categoryAction: ((Any?) -> Unit)? = null,
) {

    constructor(
        items: List<FavoriteItemData>,
        cardClickHandler: (FavoriteItemData) -> Unit,
        removeHandler: (FavoriteItemData) -> Unit,
    ) : this(0, items, cardClickHandler, removeHandler)

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // Each row slides into its new place with a spring of stiffness 400. Fading is turned off,
        // so inserted or removed rows appear or vanish at once.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateItem(
                    fadeInSpec = null,
                    placementSpec = spring(stiffness = 400f),
                    fadeOutSpec = null,
                ),
        ) {
            // index must lie within items, or the lookup throws.
            FavoriteItem(
                items!![index],
                cardClickHandler!!,
                removeHandler!!
            )
        }
    }

    constructor(
        loadAction: (Any?) -> Unit,
        errorAction: (Any?) -> Unit,
        categoryAction: (Any?) -> Unit,
    ) : this(1, null, null, null, loadAction, errorAction, categoryAction)

    @Composable
    fun AnimatedContentScope.renderStage(stage: LoginStage) {
        // A missing params map or key gives null, and the branches below turn it into an empty
        // string where needed. A non-String value stored under "email" throws ClassCastException.
        val email = stage.params?.get("email") as String?
        when (stage.which) {
            AppStageType.LOGIN, AppStageType.REGISTER ->
                StageNavigationHost(null, loadAction!!, errorAction!!, categoryAction!!)

            AppStageType.NOTIFY -> StageScreen(
                email,
                null,
                errorAction!!,
                categoryAction!!,
                loadAction!!,
            )

            AppStageType.CHECK_EMAIL, AppStageType.ACCOUNT_EXISTS,
            AppStageType.ABOUT ->
                ScreenWithNavigation(email.orEmpty(), stage.which, null, errorAction!!, categoryAction!!, loadAction!!)

            AppStageType.APPROVE_PASS, AppStageType.COMPANY_INFO -> ViewModelScreen(email.orEmpty(), null, stage.which)
            AppStageType.DEBUG -> Column {}
        }
    }
}
