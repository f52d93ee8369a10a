package app.region

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.items(count, key, itemContent) with the item content in lowered form (app/connect/ComposeLambda kind 1). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, itemContent: Function4<*, *, *, *, *>) =
    items(count, key, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
