/*
 * Bundles a release step as a kind code plus two untyped references fixed at construction, so one
 * I_2 class can stand for many different cleanup actions. Calling a() picks the branch for kind,
 * casts target and argument to the types that branch expects, and runs it. A kind paired with the
 * wrong objects fails with a ClassCastException at that cast. Several branches remove argument
 * from a collection held by target or unregister component callbacks, while kinds 14, 18 and 19
 * write state instead.
 */
package app.map2

import J0.I_2
import J0.e0_2
import J0.g1_2
import android.content.Context
import android.view.View
import androidx.lifecycle.o_2
import androidx.lifecycle.r_2
import androidx.lifecycle.t_2
import animation2.ProgressSource
import animation2.ProgressWrapper
import app.AppServices
import app.chat.startup.StartupLifecycleObserver
import app.dispatch5.ControlRegistry
import app.dispatch5.TouchControl
import app.image2.LifecycleDispatcher
import app.map.MapTitle
import app.permissions.LifecycleHandler
import app.router.RouterState
import app.lambdas.B0
import app.lambdas.u0_2
import app.lambdas.v0_2
import app.lambdas.y0_2
import l0.l0_2
import o0.g0_2

/**
 * 按 kind 分派的释放回调。
 */
class CleanupHandler(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : I_2 {
    /**
     * Nothing stops repeated calls, so each call runs its branch again; for kind 15 that means
     * another decrement. Any kind outside 0 to 21 takes the final branch.
     */
    override fun a() {
        when (kind) {
            // 类型 0: 移除生命周期观察者
            0 -> (target as t_2).lifecycle.b(argument as StateResetObserver)

            // 类型 1: 记录路由日志并清空路由器状态
            1 -> {
                // Logging comes first. If argument is not an e4.G_2, the cast throws and neither
                // target nor RouterState.state is reset.
                AppServices.cityNavigator.log("WBRouter", null, MapTitle(argument as e4.G_2, 1))
                (target as Mk.J0_2).i(null)
                RouterState.state.set(null)
            }

            // 类型 2: 移除生命周期观察者
            2 -> (target as o_2).b(argument as r_2)

            // 类型 3: 从控制注册表中移除控制
            3 -> {
                (target as ControlRegistry).controls.remove(argument as TouchControl)
            }

            // 类型 4: 移除生命周期观察者
            4 -> (target as o_2).b(argument as StartupLifecycleObserver)

            // 类型 5: 移除生命周期观察者
            5 -> (target as t_2).lifecycle.b(argument as LifecycleHandler)

            // 类型 6: 移除生命周期观察者
            6 -> (target as t_2).lifecycle.b(argument as LifecycleDispatcher)

            // 类型 7: 移除注册项
            7 -> (target as app.lambdas.N_2).a.n(argument as app.lambdas.J_2)

            // 类型 8: 移除子项
            8 -> {
                (target as B0).j.remove(argument as B0)
            }

            // 类型 9: 当前数据存在时，移除其对应项
            9 -> {
                val callback: B0 = (target as B0)
                // A null value skips the removal, while a non-null value of another type throws at
                // this cast.
                val bucket = (argument as v0_2).b.value as u0_2?
                if (bucket != null) {
                    val key = bucket.X
                    // Removes by the bucket's X key, whereas kind 10 removes argument itself from
                    // the same i.
                    callback.i.remove(key)
                }
            }

            // 类型 10: 移除对应项
            10 -> {
                (target as B0).i.remove(argument as y0_2)
            }

            // 类型 11: 移除观察者
            11 -> {
                (target as e4.k_2).n0.b(argument as f4.m_2)
            }

            // 类型 12: 对列表中的每个条目通知 argument
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val items = (target as g1_2).value as List<e4.k_2>
                // Recasts argument and calls b() again for every element; an empty list does
                // nothing.
                for (item in items) {
                    (argument as f4.i_2).b().b(item)
                }
            }

            // 类型 13: 移除生命周期观察者
            13 -> {
                (target as t_2).lifecycle.b(argument as LifecycleDispatcher)
            }

            // 类型 14: 按进度值是否大于 0 更新状态
            14 -> {
                val value = ((target as ProgressWrapper).source as ProgressSource).progress.value
                // Null counts as false. For example, 0.0 gives false and 0.25 gives true. A
                // non-Float value throws at the cast.
                val isLoading = value?.let { (it as Float) > 0.0f } ?: false
                @Suppress("UNCHECKED_CAST")
                (argument as e0_2<Boolean>).value = isLoading
            }

            // 类型 15: 计数减为 0 时解除视图上的监听
            15 -> {
                val listener = target as l0_2
                // Only the call that brings s to exactly 0 detaches. Starting from 2, the first
                // call leaves 1 and does nothing more, and the second reaches 0 and clears the
                // view.
                listener.s-- // 计数减一
                if (listener.s == 0) {
                    app.ui.util.G_2.m(argument as View, null)
                    app.ui.util.O_2.p(argument as View, null)
                    (argument as View).removeOnAttachStateChangeListener(listener.t)
                }
            }

            // 类型 16: 移除生命周期观察者
            16 -> {
                (target as o_2).b(argument as StartupLifecycleObserver)
            }

            // 类型 17: 移除生命周期观察者
            17 -> {
                (target as t_2).lifecycle.b(argument as LifecycleDispatcher)
            }

            // 类型 18: 将 argument 加入集合
            18 -> {
                (target as g0_2).c.add(argument)
            }

            // 类型 19: 状态非空时通知 argument 并清空状态
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val state: e0_2<k0.l_2?> = target as e0_2<k0.l_2?>
                val weakRef = state.getValue()
                // Handles the state at most once. The value is wrapped in k0.k_2 and given to a
                // non-null callback, and the state is set to null even without a callback, so a
                // later call does nothing.
                if (weakRef != null) {
                    val data = k0.k_2(weakRef)
                    val callback: k0.j? = argument as k0.j?
                    if (callback != null) {
                        callback.b(data)
                    }
                    state.setValue(null)
                }
            }

            // 类型 20: 移除回调
            20 -> {
                (target as u0.N0_2).d.remove(argument as Function1<*, *>)
            }

            // 类型 21: 注销 ComponentCallbacks
            21 -> {
                (target as Context).getApplicationContext().unregisterComponentCallbacks(argument as v1.N_2)
            }

            // 其余类型: 注销 ComponentCallbacks
            else -> {
                (target as Context).getApplicationContext().unregisterComponentCallbacks(argument as v1.O_2)
            }
        }
    }
}
