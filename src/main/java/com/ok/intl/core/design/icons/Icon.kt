package com.ok.intl.core.design.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The design system's icon vectors (ConstantProvider kind 1); the paths of the first commit's icon are not in the tree: a blank 24 dp icon. */
object Icon {
    @JvmStatic fun create(): ImageVector = ImageVector.Builder("Icon", 24.dp, 24.dp, 24f, 24f).build()
}
