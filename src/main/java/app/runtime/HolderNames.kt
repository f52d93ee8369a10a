@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "OPT_IN_USAGE_ERROR")
package app.runtime

import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.foundation.lazy.layout.IntervalList
import app.chat.info.ChatInfoRepository
import app.chat.retry.ChatViewModel
import app.fling.FlingMath
import kotlinx.coroutines.flow.MutableStateFlow

// The names TypedHolder reads on library and app types, handed on to their own members.

/** Compose's fling calculator: its physical coefficient (computeDeceleration) and a velocity's spline deceleration. */
internal val FlingMath.physicalCoefficient: Float get() = 9.80665f * 39.37f * density.density * 160f * 0.84f
internal fun FlingMath.splineDeceleration(velocity: Float): Double = AndroidFlingSpline.deceleration(velocity, friction * physicalCoefficient)

/** AppCompat menus: a submenu's parent menu's root, and a presenter callback's onOpenSubMenu. */
fun android.view.Menu.getRootMenu(): androidx.appcompat.view.menu.MenuBuilder = (this as androidx.appcompat.view.menu.MenuBuilder).rootMenu
fun androidx.appcompat.view.menu.MenuPresenter.Callback.onSubMenuSelected(subMenu: androidx.appcompat.view.menu.MenuBuilder) = onOpenSubMenu(subMenu)

fun coil3.Image.imageWidth() = width
fun coil3.Image.imageHeight() = height

fun IntervalList<*>.intervalAt(index: Int) = get(index)
val IntervalList.Interval<*>.content get() = value

/** The chat page's state: its page params. */
val ChatViewModel.pageState get() = chatState
val ChatInfoRepository.params get() = pageParams

/** compareAndSet with a list filtered from the flow's own (same element type, typed Any?). */
fun <T> MutableStateFlow<List<T>>.compareAndSet(expect: List<T>, update: List<Any?>) = compareAndSet(expect, update as List<T>)
