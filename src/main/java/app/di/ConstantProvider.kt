/*
 * Returns a fixed value chosen by the integer kind given at construction. The values include a
 * JSON instance, an icon, log message strings, animation specs, a directionality lookup map,
 * holders and stores, and a launched coroutine Job. Kinds 11, 12 and 16 throw instead of
 * returning, and any kind outside 0 to 28 falls to the last branch.
 */
package app.di

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import com.ok.intl.core.design.icons.Icon
import errors.MissingValueException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.login.LoginInfoStore
import map.MapDefaults
import app.privacy.PrivacyModeLoader
import state.LoadedState
import app.remoteconfig.FetchRemoteConfigDefaults
import app.remoteconfig.TaskResultAwaiter
import userprofile.UserInfoHolder

// Supplies a fixed value or log message, selected by kind.
class ConstantProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Json(builderAction = JsonSetup(0))
        1 -> Icon.create()
        2 -> "getPlacesWithDistance,\u5f53\u524d\u7ad9\u70b9\u56fd\u5bb6\u548c\u5b9a\u4f4d\u4e0d\u5728\u540c\u4e00\u4e2a\u56fd\u5bb6"
        3 -> "***** navController is OK "
        4 -> "fileDirDeferred ${Thread.currentThread().name}"
        5 -> {
            MapDefaults.layers
            "Map loaded successfully"
        }
        // Keys each CharDirectionality entry by its integer value, so callers can look up a
        // direction from its number.
        6 -> CharDirectionality.entries.associateBy { it.value }
        // This float animation runs for 600 ms after a 200 ms delay, reverses direction each cycle
        // and repeats forever; kind 8 instead runs 1700 ms and restarts from the beginning.
        7 -> infiniteRepeatable(tween<Float>(600, 200), RepeatMode.Reverse)
        8 -> infiniteRepeatable(tween<Float>(1700, 200), RepeatMode.Restart)
        9 -> Unit
        10 -> PrivacyModeLoader()
        11 -> throw MissingValueException()
        12 -> throw MissingValueException()
        13 -> mutableStateOf(LoadedState.INITIAL)
        14 -> TaskResultAwaiter()
        // Starts the remote config defaults fetch on the IO dispatcher and returns its Job without
        // waiting for it.
        15 -> CoroutineScope(Dispatchers.IO).launch(block = FetchRemoteConfigDefaults(2, null))
        16 -> throw IllegalStateException("LocalMainScope not provided")
        17 -> "jumpLoginPage is login,so dont`t open login page"
        18 -> "jumpLoginPage have active loginDeferred so return"
        19 -> "begin logout"
        20 -> "clear logout info"
        21 -> "begin getUserInfoState"
        22 -> "getLoginInfo()"
        23 -> LoginInfoStore()
        24 -> UserInfoHolder()
        25 -> "begin fetchUserInfo"
        26 -> "fetchUserInfoBean is loading ..."
        27 -> "login initDeferred begin "
        28 -> "jumpLoginPage cancel"
        else -> "begin fetch ticket exchange"
    }
}
