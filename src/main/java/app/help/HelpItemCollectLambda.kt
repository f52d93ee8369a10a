/*
 * A suspend block that ignores its coroutine scope and runs the wrapped help item's action with
 * the stored context.
 */
package app.help

import kotlinx.coroutines.CoroutineScope
import android.content.Context

class HelpItemCollectLambda(
    private val helpItem: HelpItemBase,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        helpItem.run(context)
    }

}
