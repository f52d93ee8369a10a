/*
 * Adds content to Compose lazy layouts for the favorites grid and for an edit profile list. The
 * grid gets one cell per item, then a load more footer cell, then a full-width page state footer,
 * in that order. The profile list gets a sticky header followed by four sections. Callbacks and
 * state holders are only passed on to the child composables.
 */
package favorite

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import app.account.EditProfileDetailsSection
import app.account.EditProfileHeader
import app.account.EditProfileNameSection
import app.account.EditProfileProfileSection
import app.account.EditProfileState
import app.account.EditProfileTitle
import app.favorite.FavoriteScreenData
import app.paging.PageState
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import com.ok.intl.login.settings.account.EditProfileParams

// region List Content Builder

internal fun LazyStaggeredGridScope.buildListContent(
    data: FavoriteScreenData,
    onItemClick: (FavoriteItemData) -> Unit,
    onItemShow: (FavoriteItemData) -> Unit,
    gridState: LazyStaggeredGridState,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    pageState: PageState
) {
    val items = data.items
    // Items are read by index, so the count must come from the same list. No keys are given, so
    // cells are tracked by position.
    items(count = items.size) { index ->
        FavoriteItems(
            item = items[index],
            onItemClick = onItemClick,
            onItemShow = onItemShow
        )
    }

    item {
        // This footer cell sets no span, so it takes a single lane like an item card.
        LoadMoreFooter(
            gridState = gridState,
            onLoadMore = onLoadMore,
            onRetry = onRetry
        )
    }

    // the page state footer spans the whole row
    item(span = StaggeredGridItemSpan.FullLine) {
        PageStateFooter(pageState = pageState)
    }
}

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.buildEditProfileContent(
    header: V0.o_2,
    profileState: EditProfileState,
    params: EditProfileParams,
    onParamsChange: (EditProfileParams) -> Unit,
    nameFieldState: J0.e0_2<Any?>,
    detailsFieldState: J0.e0_2<Any?>,
    inputState: J0.j0_2
) {
    // The header stays pinned at the top while the title and sections below it scroll.
    stickyHeader {
        EditProfileHeader(header)
    }
    item {
        EditProfileTitle()
    }
    item {
        EditProfileProfileSection(profileState, params, onParamsChange)
    }
    item {
        EditProfileNameSection(params, onParamsChange, nameFieldState)
    }
    item {
        EditProfileDetailsSection(profileState, params, onParamsChange, detailsFieldState, inputState)
    }
}

// endregion
