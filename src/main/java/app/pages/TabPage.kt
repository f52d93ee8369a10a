package app.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import nav.params.CommonParams
import network.SerializableRoute

/** A main tab's page as app/connect/ComposeLambda kind 0 draws it: the route the tab shows. */
typealias TabPage = SerializableRoute<*>

/** The page's key, matched against the tab's ([app.home.key]): its route. */
val SerializableRoute<*>.key: String get() = path

/** Content(pathName, params) in lowered form; bits 1 and 2 of [defaults] leave them unset (the route's own path, no params). */
@Suppress("UNCHECKED_CAST")
fun SerializableRoute<*>.Content(pathName: String?, params: Any?, composer: Composer, changed: Int, defaults: Int) {
    val route = this as SerializableRoute<Any?>
    (@Composable { route.Content(pathName ?: path, params, CommonParams()) } as (Composer, Int) -> Unit)(composer, 1)
}
