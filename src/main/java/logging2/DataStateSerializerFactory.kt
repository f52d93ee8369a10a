/*
 * Maps an integer layer id to a value produced on each call: delegate objects, log message
 * strings, JSON configuration, serializer call results, or Unit. The file-level suppression lets
 * this file reach members that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package logging2

import J0.e_2
import J0.f0_2
import J1.E_2
import app.config.ConfigBlock
import app.login2.LoginRunner
import com.dortefen.service.util.DataState
import app.network.b_2
import jl.F_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElementSerializer
import util.lazy.LazyHolder
import util.lazy.LogcatDelegate

/**
 * Shared no-argument factory; [layerId] selects the value that [invoke] returns.
 */
class DataStateProcessingEngineFactory(private val layerId: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 0 and 1 give new LogcatDelegate and LazyHolder instances. Ids 2 to 7 and 9 give
        // login-flow messages, and three of those include the current LoginRunner.loginSource.
        return when (layerId) {
            0 -> LogcatDelegate()
            1 -> LazyHolder()
            2 -> "Country change ,begin logout"
            3 -> "send login successful  ${LoginRunner.loginSource}"
            4 -> "jumpLoginPage  ${LoginRunner.loginSource}"
            5 -> "send login cancel  ${LoginRunner.loginSource}"
            6 -> "closeAllStages"
            7 -> "No previous stage, exiting login flow"
            8 -> b_2(F_2())
            9 -> "Failed to receive parameter"
            10 -> Unit
            11 -> Unit
            12 -> e_2.y(E_2(null, 0L, 7), f0_2.e)
            13 -> Json(builderAction = ConfigBlock(11))
            // The thread name is read when invoke runs, so the text depends on the calling thread.
            14 -> "fileDirDeferred " + Thread.currentThread().name
            15 -> e_2.y(false, f0_2.e)
            16 -> JsonElementSerializer.b()
            17 -> JsonElementSerializer.c()
            18 -> JsonElementSerializer.d()
            19 -> JsonElementSerializer.e()
            20 -> JsonElementSerializer.f()
            21 -> Unit
            22 -> DataState.createSerializer()
            // Ids 23 to 28 are activity lifecycle messages. Ids 10, 11 and 21, and any id outside
            // 0 to 28 including negatives, give Unit.
            23 -> "lifecycle event onActivityStopped"
            24 -> "lifecycle event onActivityResumed"
            25 -> "lifecycle event onActivityPaused"
            26 -> "lifecycle event onActivitySaveInstanceState"
            27 -> "lifecycle event onActivityCreated"
            28 -> "lifecycle event onActivityDestroyed"
            else -> Unit
        }
    }
}
