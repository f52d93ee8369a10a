package quickaccess

import androidx.annotation.Keep

/**
 * One category shortcut on the home page: the category, its icon (an image URL, or a drawable
 * resource in [iconRes] for the packaged shortcuts), its name and the action a tap opens.
 */
@Keep
data class QuickAccessItem(
    val categoryId: String,
    val categoryCode: String,
    val itemIcon: String,
    val iconRes: Int?,
    val itemName: String,
    val jumpInfo: String,
)
