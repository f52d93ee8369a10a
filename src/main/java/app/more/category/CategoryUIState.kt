/*
 * What the category screen shows: breadcrumb path, current title, listed items and whether the
 * "all" entry appears.
 */
package app.more.category

import com.ok.intl.feature.main.screen.more.CateItem

data class CategoryUIState(
    val breadcrumbs: List<CateItem>,
    val currentTitle: CateItem?,
    val currentList: List<CateItem>,
    val showAllItem: Boolean
)
