@file:Suppress("UNCHECKED_CAST")

package client

// The name the restart hub app/compose/lambda2/SwitchingFunction2 (kind 1) calls; its body is in no file of the tree.

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ClientHelper {
    /** A labelled action: [label] as a text button running [onClick] (no file builds SwitchingFunction2 kind 1). */
    @JvmStatic fun LabeledAction(label: String?, onClick: Function0<*>, composer: Composer, changed: Int) =
        (@Composable { TextButton(onClick = { onClick() }) { Text(label ?: "") } } as (Composer, Int) -> Unit)(composer, 1)
}

/** The settings app/flow3/NoOpSuspendAction is handed; nothing in the tree reads a member of them: a bare type. */
interface ClientConfig
