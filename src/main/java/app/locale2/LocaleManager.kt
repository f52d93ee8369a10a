package app.locale2

import com.dortefen.service.api.locale.WBLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Resolves the app's first locale for [manager] in the background, with [ResolveLocaleLambda].
 */
internal class LocaleManager(private val manager: WBLocaleManager) {
    /** Starts resolving on the main thread, where the app locale is applied and reported. */
    fun loadAsync(): Deferred<WBLocale> =
        CoroutineScope(Dispatchers.Main).async { ResolveLocaleLambda(manager)(this) }
}
