package injection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Koin compose library API (org.koin.compose.KoinContext) under the readable names the app's files use.

/** Lowered KoinContext(context = koin, content). */
@Suppress("UNCHECKED_CAST")
fun ProvideKoin(koin: org.koin.core.Koin, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
    (@Composable { org.koin.compose.KoinContext(koin, content as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, changed)
}
