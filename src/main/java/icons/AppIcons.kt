/*
 * Supplies a Material up-arrow icon and a "Share" button that runs the caller's callback on tap,
 * composed by casting a composable lambda to a plain (Composer, Int) function.
 */
@file:Suppress("UNCHECKED_CAST")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Both members are static, so Java-style callers reach them without the instance.
 */
object AppIcons {
    /** The arrow of the "收起" (collapse) row. */
    @JvmStatic fun collapseIcon(): ImageVector = Icons.Filled.KeyboardArrowUp

    /** The boost task's button (ComposeSwitchLambda kind 4). */
    @JvmStatic fun TaskButton(changed: Int, composer: Composer, onClick: Function0<*>) =
        (@Composable { Button({ onClick() }) { Text("Share") } } as (Composer, Int) -> Unit)(composer, 1)
}
