/*
 * A zero-argument lambda whose invoke carries out one of many separate actions chosen by `kind`,
 * casting `target` and `payload` to the types each action needs. Kind 0 appends a payload string
 * to the EventFileStore's current file and rolls over once the file passes 409600 bytes. Kind 1
 * builds a datastore file path, and kind 2 walks packed slot words and passes each occupied
 * element to a consumer. The remaining kinds forward work to other objects. Among them: removing
 * an Android view from its ViewGroup and both lookup maps, refreshing accessibility screen bounds
 * when tracked values change, and computing a magnifier center.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.analytics

import D1.L

import J0.B_2
import J0.G_2
import J0.v_2

import J1.E_2
import J1.n_2
import J1.o_2

import Mk.k0_2

import T1.q_2

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import c0.I_2
import c0.T_2

import app.jobs.i_2

import e4.k_2
import e4.m_2

import animation.p_2

import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.LinkedHashSet

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.ranges.IntRange

import n0.h_2
import n0.j

import o0.S_2

import q0.u_2

import s1.Q_2

import u0.N0_2
import u0.p0_2

import u1.H_2
import u1.K_2
import u1.O_2
import u1.P_2
import u1.e0_2

import v1.C_2
import v1.I0_2
import v1.K0_2
import v1.s_2

class TaskLambda(
	val kind: Int,
	val target: Any?,
	val payload: Any?
	): Lambda<Any?>(0), Function0<Any?> {

	/**
	 * Always builds kind 6, with m as the target and k as the payload.
	 */
	constructor(m: m_2, k: k_2, z: Boolean) : this(6, m, k)

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val store = target as EventFileStore
				val fileState = store.fileState
				// When openFile returns false, a newline is written before the payload, so records
				// stay one per line.
				var isNewFile = fileState.openFile(EventFileStore.createFileName(store))
				val currentFile = fileState.currentFile as File?
				// roll over to a new file once the current one passes 400 KB
				if ((currentFile?.length() ?: 0L) > 409600L) {
					// closeAndRename raises the file index, so createFileName gives a new name
					// here. A file of 409601 bytes is closed before this write, and one of exactly
					// 409600 is not.
					EventFileStore.closeAndRename(store)
					isNewFile = fileState.openFile(EventFileStore.createFileName(store))
				}
				val builder = StringBuilder()
				if (!isNewFile) {
					builder.append("\n")
				}
				val contents = builder.append(payload as String).toString()
				// Nothing is written when the state holds no stream.
				val stream = fileState.outputStream as FileOutputStream?
				if (stream != null) {
					// Each record is flushed on its own while the caller still holds the store's
					// permit.
					val bytes = contents.toByteArray(Charsets.UTF_8)
					stream.write(bytes)
					stream.flush()
				}
				return Unit
			}
			1 -> {
				val context = target as Context
				val name = (payload as G2.b_2).X
				// A name of "settings" gives filesDir/datastore/settings.preferences_pb.
				val fileName = name + ".preferences_pb"
				return File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName)
			}
			2 -> {
				val set: T_2 = target as I_2
				val elements = set.b
				val metadata = set.a
				val lastIndex = metadata.size - 2
				// walks the packed metadata words and visits every occupied slot
				if (lastIndex >= 0) {
					var index = 0
					while (true) {
						var slot = metadata.get(index)
						// A word is skipped only when every one of its eight bytes has its top bit
						// set and its lowest bit clear. Any other word is scanned byte by byte.
						if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
							// count is 8 for every word before lastIndex. For index == lastIndex,
							// (0).inv() is -1, its ushr(31) is 1, and count becomes 7.
							val count = 8 - (index - lastIndex).inv().ushr(31)
							for (offset in 0..<count) {
								// A byte below 128 marks a slot to visit. Its element sits at
								// index * 8 + offset, so word 2, byte 5 reads element 21.
								if ((slot and 255L) < 128L) {
									val element = elements.get((index shl 3) + offset)
									val consumer = (payload as B_2)
									(consumer as v_2).z(element)
								}
								slot = slot shr 8
							}
							// Only the last word has a count other than 8, so this ends the walk
							// there.
							if (count != 8) {
								break
							}
						}
						if (index == lastIndex) {
							break
						}
						index++
					}
				}
				return Unit
			}
			3 -> {
				val holder = (target as K4.d_2).a
				val listener = payload as K4.b_2
				// Under the lock on holder.c, f() runs only when this call removed the listener
				// and left the set empty. An absent listener or remaining ones leave f() uncalled.
				synchronized(holder.c) {
					if ((holder.e as LinkedHashSet<Any?>).remove(listener) && (holder.e as LinkedHashSet<Any?>).isEmpty()) {
						holder.f()
					}
				}
				return Unit
			}
			4 -> {
				(target as Z0.b_2).w0.invoke(payload as Z0.c_2)
				return Unit
			}
			5 -> {
				val scope = k0_2.X
				val block = i_2(payload as oj.d_2, null)
				return n8.g_2.O(scope, target as CoroutineContext, false, block).Y
			}
			6 -> {
				val item = payload as k_2
				val owner = target as m_2
				owner.d(item)
				return Unit
			}
			7 -> {
				val value = payload
				(target as Ok.m_2).h(value)
				return Unit
			}
			8 -> {
				val source = target as p_2
				source.e(payload as k_2, false)
				return Unit
			}
			9 -> {
				val value = (target as G_2).value as h_2
				val holder = payload as n0.B_2
				// Kinds 9, 10 and 11 share one shape. Od.a_2 is built from an IntRange read from
				// the state and the target's value, then passed with both.
				val provider = Od.a_2(holder.b.f.value as IntRange, value)
				return j(holder, value, provider)
			}
			10 -> {
				val value = (target as G_2).value as p0.d_2
				val state = payload as p0.y_2
				val provider = Od.a_2(state.a.h.value as IntRange, value)
				return p0.e_2(state, value, provider)
			}
			11 -> {
				val value = (target as G_2).value as u_2
				val state = payload as q0.d_2
				val provider = Od.a_2((state.c.l0 as S_2).value as IntRange, value)
				return q0.v_2(state, value, provider)
			}
			12 -> {
				val bounds = target as b1.c_2?
				var result: Any? = null
				// Given bounds are returned as they are. Otherwise a result is built only when the
				// node's D0().s0 is true, else null is returned.
				if (bounds == null) {
					val node = payload as e0_2
					var attachedNode: e0_2? = node
					if (!node.D0().s0) {
						attachedNode = null
					}
					if (attachedNode != null) {
						result = Hi.k(0L, Aj.b_2.M(attachedNode.Z))
					}
				} else {
					result = bounds
				}
				return result
			}
			13 -> {
				val newValue = target as E_2
				val state = payload as J0.e0_2<Any?>
				val selection = (state.value as E_2).b
				// When L.a accepts the two b fields, the state is replaced only if the c fields
				// differ. When it rejects them, the state is always replaced.
				if (L.a(newValue.b, selection)) {
					val composition = (state.value as E_2).c
					if (newValue.c != composition) {
						state.value = newValue
					}
				} else {
					state.value = newValue
				}
				return Unit
			}
			14 -> {
				val source = target as N0_2?
				var text: D1.g_2?
				if (source != null) {
					val transforms = source.d
					// With no transforms, the cached text is reused. Otherwise the text is rebuilt
					// from source.a, each transform is applied in list order, and the result is
					// cached in source.c.
					if (transforms.isEmpty()) {
						text = source.c
					} else {
						val builder = D1.d_2()
						builder.b(source.a)
						val scope = p0_2(builder)
						val size = transforms.size
						for (i in 0..<size) {
							(transforms.get(i) as Function1<Any?, Any?>).invoke(scope)
						}
						text = builder.g()
					}
					source.c = text
					if (text != null) {
						return text
					}
				}
				// The payload is the fallback when the source is null or yields no text.
				text = payload as D1.g_2
				return text
			}
			15 -> {
				val state = target as u0.e0_2
				val code = (payload as o_2).e
				val action = n_2(code)
				state.u.invoke(action)
				// The key event is always reported as handled once it is forwarded.
				return true
			}
			16 -> {
				val owner = target as P_2
				val coordinator = owner.a().t0
				val scope: Q_2 = coordinator?.o0 ?: (K_2.a(owner.a) as s_2).placementScope
				val request = payload as O_2
				val layerBlock = request.H0
				val layer = request.I0
				// A non-null layer is placed through W with that layer. Otherwise X is used with
				// layerBlock, which may be null. Every branch adjusts the position by node.k0
				// first.
				if (layer != null) {
					val node = owner.a()
					val position = request.J0
					val zIndex = request.K0
					s1.a(scope, node)
					node.W(Q1.h_2.d(position, node.k0), zIndex, layer)
				} else if (layerBlock == null) {
					val placeable = owner.a()
					val position = request.J0
					val zIndex = request.K0
					s1.a(scope, placeable)
					placeable.X(Q1.h_2.d(position, placeable.k0), zIndex, null)
				} else {
					val placeable = owner.a()
					val position = request.J0
					val zIndex = request.K0
					s1.a(scope, placeable)
					placeable.X(Q1.h_2.d(position, placeable.k0), zIndex, layerBlock)
				}
				return Unit
			}
			17 -> {
				val callback = (target as u1.p0_2).X.e()
				if (callback != null) {
					val coordinator = payload as u1.T_2
					callback.invoke(u1.S_2(coordinator))
				}
				return Unit
			}
			18 -> {
				return v1.b(target as s_2, payload as KeyEvent)
			}
			19 -> {
				val owner = target as s_2
				val group: ViewGroup = owner.androidViewsHandler
				val view: View = payload as q_2
				// The holder is removed from the layout and from both maps. Removing it from
				// holderToLayoutNode first yields the node key needed to clear the other map.
				group.removeViewInLayout(view)
				val layoutNodeToHolder: HashMap<H_2, T1.i_2> = owner.androidViewsHandler.layoutNodeToHolder
				val node = owner.androidViewsHandler.holderToLayoutNode.remove(view)
				(layoutNodeToHolder as MutableMap<Any?, Any?>).remove(node)
				// 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
				view.setImportantForAccessibility(0)
				return Unit
			}
			20 -> {
				val info = target as I0_2
				val horizontal = info.k0
				val vertical = info.l0
				val oldHorizontal = info.Z
				val oldVertical = info.j0
				// A current value of 120f against a stored 100f gives deltaX 20f. A missing
				// current or stored value gives 0f.
				val deltaX: Float =
					if (horizontal != null && oldHorizontal != null)
						((horizontal.a as Function0<*>).invoke() as Number).toFloat() - oldHorizontal
					else 0.0f
				val deltaY: Float =
					if (vertical != null && oldVertical != null)
						((vertical.a as Function0<*>).invoke() as Number).toFloat() - oldVertical
					else 0.0f
				// Bounds and scroll values are pushed only when at least one axis moved.
				if (deltaX != 0.0f || deltaY != 0.0f) {
					val virtualId = info.X
					val delegate = payload as C_2
					val semanticsId = delegate.E(virtualId)
					var node = delegate.t().c(delegate.n) as K0_2?
					if (node != null) {
						try {
							val nodeInfo = delegate.o
							if (nodeInfo != null) {
								val rect: Rect = delegate.k(node)
								nodeInfo.a.setBoundsInScreen(rect)
							}
						} catch (e: IllegalStateException) {
							// the bounds are left as they were
						}
					}
					delegate.d.invalidate()
					node = delegate.t().c(semanticsId) as K0_2?
					if (node != null) {
						val semantics = node.a
						if (semantics != null) {
							val layoutNode = semantics.c
							if (layoutNode != null) {
								if (horizontal != null) {
									delegate.q.i(semanticsId, horizontal)
								}
								if (vertical != null) {
									delegate.r.i(semanticsId, vertical)
								}
								delegate.A(layoutNode)
							}
						}
					}
				}
				// The stored values are refreshed on every call, so the next call measures its
				// change from these.
				if (horizontal != null) {
					info.Z = (horizontal.a as Function0<*>).invoke() as Float?
				}
				if (vertical != null) {
					info.j0 = (vertical.a as Function0<*>).invoke() as Float?
				}
				return Unit
			}
			else -> {
				val magnifierSize = ((payload as J0.e0_2<*>).value as Q1.j).a
				val manager = target as y0.L
				val position = manager.g()
				// two packed NaN floats: the unspecified offset
				var center = 9205357640488583168L
				var text: Any? = null
				var annotated: D1.g_2? = null
				if (position != null) {
					val state = manager.d
					if (state != null) {
						annotated = state.a.a
						text = annotated
					}
					if (text != null && annotated!!.X.length != 0) {
						val handle = manager.p.value as u0.S_2?
						val branch = if (handle == null) -1 else y0.O_2.`$SwitchMap$u0$S_2`[handle.ordinal]
						if (branch != -1) {
							val packed: Long
							// Branches 1 and 2 take the high 32 bits of j().b, branch 3 the low 32
							// bits, and any other value throws. For 0x0000000500000009 that gives
							// 5 or 9.
							if (branch != 1 && branch != 2) {
								if (branch != 3) {
									throw NoWhenBranchMatchedException()
								}
								val range = manager.j().b
								packed = range and 0xFFFFFFFFL
							} else {
								val range = manager.j().b
								packed = range shr 32
							}
							val offset = packed.toInt()
							val layoutState = manager.d
							if (layoutState != null) {
								val layout = layoutState.d()
								if (layout != null) {
									val textState = manager.d
									if (textState != null) {
										val source = textState.a.a
										if (source != null) {
											// The mapped offset is clamped to 0..text length, so
											// an offset past the end lands on the last line.
											val transformed = manager.b.f(offset).coerceIn(0, source.X.length)
											val x = b1.b_2.f(layout.d(position.a))
											val result: D1.I_2 = layout.a
											val line = result.f(transformed)
											val left = result.g(line)
											val right = result.h(line)
											// x is kept between the line's left and right edges in
											// either order.
											val clampedX = x.coerceIn(minOf(left, right), maxOf(left, right))
											// The center is set when Q1.j.a matches magnifierSize
											// against 0L, or when x lies within half of
											// magnifierSize's high 32 bits of the clamped x. With
											// 200 there, x 150 px outside the line keeps the
											// center unspecified.
											if (Q1.j.a(magnifierSize, 0L) ||
												!(abs(x - clampedX)
														> ((magnifierSize shr 32).toInt() / 2)
														.toFloat())
											) {
												val paragraph = result.b
												val top = paragraph.d(line)
												// The vertical center is the midpoint of the line's
												// top and paragraph.b(line). A top of 40 and a
												// bottom of 80 give 60.
												center = H.e_2.l(
													clampedX, (paragraph.b(line) - top) / 2 + top
												)
											}
										}
									}
								}
							}
						}
					}
				}
				return b1.b_2(center)
			}
		}
	}
}
