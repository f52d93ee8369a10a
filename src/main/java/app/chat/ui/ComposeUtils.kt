/*
 * Gathers static helpers for the chat UI. They cover a walk over a linked node chain that finds
 * the first node of kind bit 8, argument and state checks, overflow-aware Long arithmetic, and
 * Android view, handler and bitmap helpers. The rest are UI functions that take a J0.q_2 composer
 * and an Int flags word, and they share one shape. Each opens a keyed group, folds two bits per
 * argument into a dirty word from composer.g or composer.i, and calls only composer.L() when that
 * word matches the all-false pattern and composer.y() is true. Otherwise it emits content, and it
 * finally hands an object holding the same arguments to the d field of whatever composer.s()
 * returns. Click callbacks inside them are kept through composer.H() and composer.b0(), and
 * rebuilt only when an input's bits call for it or the slot still holds J0.m_2.a.
 */
package app.chat.ui

import D1.D_2
import D1.M_2
import D1.w_2
import D1.x_2
import D1.y_2
import F0.O_2
import F0.s1_2
import J0.L
import J0.g1_2
import J0.w0_2
import J0.*
import U1.z_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import composeruntime.d
import androidx.navigation.compose.LocalOwnersProvider
import app.action.ClickAction
import app.action.ConfirmAction
import app.action.DialogContent
import app.action.ActionWithParams as DialogRecompose
import app.action.ActionWithParamsCase as LabelRecompose
import app.bottomsheet.OptionDialogContent
import app.bottomsheet.ToggleViewModel
import app.bottomsheet.ViewModelAction
import app.chat.card.LoadState.Loaded as MessageIdle
import app.chat.card.LoadState.Failed as MessageLoadFailed
import app.chat.card.LoadState.Loading as MessageLoading
import app.chat.card.MessageLoadingState
import app.chat.list.ChatListAction
import app.emoji.ComposableScreen as ChatRestartLambda
import app.dialog2.DialogCloseIcon as ActionWithParams
import app.dialog2.DialogButton
import options.OptionStyle
import app.progress.ProgressIndicators
import favorite.ComposeScreenContent
import clickabletext.ClickableTexts as AppUtil
import c1.T_2
import com.google.android.gms.internal.measurement.v1_2
import app.lambdas.I_2
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import l0.a0_2
import org.json.JSONObject
import u1.H_2
import u1.t0_2

object ComposeUtils {
    @JvmField
    var sharedObject: Fj.a_2? = null

    @JvmField
    var coroutineObject: Mk.s_2? = null

    /**
     * Returns the first node of type t0_2 whose h0() is true, or null. The outer loop steps from
     * C0.e along l0 and stops once a node's j0 lacks bit 8. Inside each chain node whose Z has bit
     * 8, it runs a depth-first scan of the matching descendants. A t0_2 whose h0() is false is
     * passed over without scanning its children. Null also comes back at once when C0.e's j0 lacks
     * bit 8.
     */
    @JvmStatic
    fun H_2.findNearestNode(): t0_2? {
        val head: V0.n_2 = C0.e
        var found: V0.n_2? = null
        if (head.j0 and TargetNodeNodeKindMask != 0) {
            var current: V0.n_2? = head
            outer@ while (current != null) {
                if (current.Z and TargetNodeNodeKindMask != 0) {
                    var node: V0.n_2? = current
                    var stack: L0.d_2<V0.n_2>? = null
                    while (node != null) {
                        if (node is t0_2) {
                            if (node.h0()) {
                                found = node
                                break@outer
                            }
                        } else if (node.Z and TargetNodeNodeKindMask != 0 && node is u1.o_2) {
                            var target: V0.n_2? = node.u0
                            var count = 0
                            while (target != null) {
                                if (target.Z and TargetNodeNodeKindMask != 0) {
                                    count++
                                    if (count == 1) {
                                        node = target
                                    } else {
                                        if (stack == null) {
                                            stack = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                        }
                                        if (node != null) {
                                            stack.b(node)
                                            node = null
                                        }
                                        stack.b(target)
                                    }
                                }
                                target = target.l0
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Reached when the node had no matching child, had two or more, or matched
                        // neither test. u1.n_2.b(stack) supplies the next node, and a null result
                        // ends the scan of this chain node. The stack is still null here when
                        // nothing was pushed.
                        node = u1.n_2.b(stack)
                    }
                }
                // Later chain nodes are never visited once the current node's j0 lacks bit 8.
                if (current.j0 and TargetNodeNodeKindMask == 0) break
                current = current.l0
            }
        }
        return found as t0_2?
    }

    /**
     * Runs the same walk as findNearestNode but takes the first t0_2 it meets, without the h0()
     * test. The result is a B1.o_2 built from that node's X_2, isNext and the receiver. If no such
     * node exists, found!! throws NullPointerException, and a null from this.o() throws as well.
     */
    @JvmStatic
    fun H_2.createFocusProperties(isNext: Boolean): B1.o_2 {
        val head: V0.n_2 = C0.e
        var found: V0.n_2? = null
        if (head.j0 and TargetNodeNodeKindMask != 0) {
            var current: V0.n_2? = head
            outer@ while (current != null) {
                if (current.Z and TargetNodeNodeKindMask != 0) {
                    var node: V0.n_2? = current
                    var stack: L0.d_2<V0.n_2>? = null
                    while (node != null) {
                        if (node is t0_2) {
                            found = node
                            break@outer
                        }
                        if (node.Z and TargetNodeNodeKindMask != 0 && node is u1.o_2) {
                            var target: V0.n_2? = node.u0
                            var count = 0
                            while (target != null) {
                                if (target.Z and TargetNodeNodeKindMask != 0) {
                                    count++
                                    if (count == 1) {
                                        node = target
                                    } else {
                                        if (stack == null) {
                                            stack = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                        }
                                        if (node != null) {
                                            stack.b(node)
                                            node = null
                                        }
                                        stack.b(target)
                                    }
                                }
                                target = target.l0
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        node = u1.n_2.b(stack)
                    }
                }
                if (current.j0 and TargetNodeNodeKindMask == 0) break
                current = current.l0
            }
        }
        val targetNode = ((found!! as t0_2) as V0.n_2).X_2
        return B1.o_2(targetNode, isNext, this, this.o()!!)
    }

    // Node kind bit searched for while walking the node chain
    private const val TargetNodeNodeKindMask = 8

    /**
     * Forwards to logger.a0 with a fixed null fourth argument. Bit 4 of mask drops the throwable:
     * mask 4 or 5 passes null, while the default 0 or mask 2 passes it through.
     */
    @JvmStatic
    fun logError(logger: Zg.b_2, tag: String?, message: String?, throwable: Throwable?, mask: Int = 0) {
        logger.a0(tag, message, if (mask and 4 != 0) null else throwable, null)
    }

    @JvmStatic
    fun resolveTextStyle(style: M_2, layoutDirection: Q1.k_2): M_2 {
        // Compose text's own resolveDefaults (ui-text, served): each field left unset gets its default.
        return androidx.compose.ui.text.resolveDefaults(style, layoutDirection)
    }

    /**
     * endViewTransition runs before removeView, so any disappearing transition the parent still
     * holds for this view is ended first. Visibility is reset to VISIBLE in every case, including
     * when the parent is null or not a ViewGroup.
     */
    @JvmStatic
    fun removeViewFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.endViewTransition(view)
            parent.removeView(view)
        }
        view.visibility = View.VISIBLE
    }

    /**
     * Passing Long.MAX_VALUE as the limit means no byte count caps the read.
     */
    @JvmStatic
    suspend fun readRemaining(r: io.ktor.utils.io.r_2): Any? {
        return r.readRemaining(Long.MAX_VALUE)
    }

    /**
     * For each value, clz(x) + clz(~x) counts its repeated sign bits, so the sum shows how much
     * room the product has. Above 65 the product surely fits: for 3 * 5 the sum is 62 + 0 + 61 + 0
     * = 123, so 15 is returned directly. Below 64 it surely overflows: for 2^32 * 2^31 the sum is
     * 31 + 32 = 63, so Long.MAX_VALUE comes back. At 64 or 65 the product is computed and checked
     * by dividing back.
     */
    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
            b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
        if (leadingZeros > 65) {
            return a * b
        }
        // Long.MAX_VALUE when the signs match, Long.MIN_VALUE otherwise
        val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
        // -1 * Long.MIN_VALUE has a sum of 64 + 1 = 65, and its wrapped product MIN_VALUE divided
        // by -1 gives MIN_VALUE again, so the division check would pass. A negative a with b equal
        // to MIN_VALUE is therefore sent to the limit explicitly, which is Long.MAX_VALUE here.
        if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
            return limit
        }
        val result = a * b
        // The a != 0L guard keeps the check from dividing by zero; with a equal to 0, the product
        // 0 is returned.
        if (a != 0L && result / a != b) {
            return limit
        }
        return result
    }

    /**
     * Builds an E7.d_2 from three parts. The first is E7.a_2.a's current value cast to I_2. The
     * second is a value made by c1.w_2.b from the p field of what composer.l(O_2.a) returns,
     * together with 0.75f. The third is 0.6f. Each composer.R(key) is closed by one
     * composer.q(false), innermost first, so a step added in between must keep that pairing.
     */
    @JvmStatic
    fun shimmerHighlight(composer: J0.q_2): E7.d_2 {
        composer.R(-1226051879)
        val animationSpec = E7.a_2.a.value as I_2
        composer.R(291190016)
        val highlightColor = c1.w_2.b((composer.l(O_2.a) as F0.M_2).p, 0.75f)
        composer.q(false)
        val highlight = E7.d_2(highlightColor, animationSpec, 0.6f)
        composer.q(false)
        return highlight
    }

    /**
     * Copies bytes into dst in pieces. Each pass copies at most buffer.e - buffer.c bytes, then,
     * while bytes remain, asks xj.b_2.g for another buffer, passing the one just filled. With 10
     * bytes and 4 bytes of room per buffer, the passes copy 4, 4 and 2. An empty array still
     * requests one buffer and copies zero bytes. dst.a() sits in finally, so it runs even when a
     * copy or a buffer request throws.
     */
    @JvmStatic
    fun writeBytes(dst: wj.c_2, bytes: ByteArray) {
        var remaining = bytes.size
        var offset = 0
        var buffer = xj.b_2.g(dst, 1, null)
        try {
            while (true) {
                val copyLength = minOf(remaining, buffer.e - buffer.c)
                Zl.e_2.I(buffer, bytes, offset, copyLength)
                offset += copyLength
                remaining -= copyLength
                if (remaining > 0) {
                    buffer = xj.b_2.g(dst, 1, buffer)
                } else {
                    break
                }
            }
        } finally {
            dst.a()
        }
    }

    /**
     * Takes the message first and the condition second. A null errorMessage becomes the text
     * "null" through toString(), so the exception never carries a null message.
     */
    @JvmStatic
    fun checkArgument(errorMessage: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * Both bounds are inclusive. For value 5, min 0, max 3 and name "count", the message is "count
     * is out of range of [0, 3] (too high)", and a null name prints as "null". Locale.US keeps the
     * numbers in ASCII digits whatever the device locale. If min exceeds max, every value fails
     * one of the two tests.
     */
    @JvmStatic
    fun checkInRange(value: Int, min: Int, max: Int, name: String?) {
        if (value < min) {
            val formattedString = String.format(
                Locale.US, "%s is out of range of [%d, %d] (too low)", name, min, max
            )
            throw IllegalArgumentException(formattedString)
        }
        if (value > max) {
            val formattedString = String.format(
                Locale.US, "%s is out of range of [%d, %d] (too high)", name, min, max
            )
            throw IllegalArgumentException(formattedString)
        }
    }

    /**
     * Returns nothing, so the checked value can't be passed through. A null errorMessage gives the
     * message "null".
     */
    @JvmStatic
    fun checkNotNull(`object`: Any?, errorMessage: String?) {
        if (`object` == null) {
            throw NullPointerException(errorMessage.toString())
        }
    }

    /**
     * Zero passes; the exception carries no message.
     */
    @JvmStatic
    fun checkNonNegative(value: Int) {
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }

    /**
     * require throws IllegalArgumentException with the given text, so 0 and negative sizes are
     * rejected alike.
     */
    @JvmStatic
    fun requirePositivePx(px: Int) {
        require(px > 0) { "px must be > 0." }
    }

    /**
     * Unlike checkArgument, the message is passed as it is, so a null errorMessage leaves the
     * exception's message null.
     */
    @JvmStatic
    fun checkState(errorMessage: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalStateException(errorMessage)
        }
    }

    @JvmStatic
    fun provideAppLocals(
        backStackEntry: e4.k_2,
        stateHolder: S0.i_2,
        content: R0.c_2,
        composer: J0.q_2,
        flags: Int
    ) {
        // navigation-compose's own LocalOwnersProvider (served): the entry as view model store, lifecycle
        // and saved-state owner, its saveable state kept in stateHolder.
        (@androidx.compose.runtime.Composable {
            backStackEntry.LocalOwnersProvider(stateHolder, content as @androidx.compose.runtime.Composable () -> Unit)
        } as (J0.q_2, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun predictiveBackHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: J0.q_2, flags: Int) {
        // activity-compose's own PredictiveBackHandler (served): onBack collects the back gesture's progress.
        (@androidx.compose.runtime.Composable {
            androidx.activity.compose.PredictiveBackHandler(enabled, onBack as suspend (kotlinx.coroutines.flow.Flow<androidx.activity.BackEventCompat>) -> Unit)
        } as (J0.q_2, Int) -> Unit)(composer, 0)
    }

    /**
     * The type's hash is offset by a fixed constant, multiplied by 31 and passed with channelId to
     * ra.a_2.p. request.hashCode() is then added to that result. Int arithmetic wraps, so the sum
     * may be negative.
     */
    @JvmStatic
    fun channelHashCode(channelType: String, channelId: String, request: xh.d_2): Int {
        val prefixHash = ra.a_2.p((channelType.hashCode() - 265582555) * 31, 31, channelId)
        return request.hashCode() + prefixHash
    }

    @JvmStatic
    fun createImageLoader(application: Context): I1.e_2 {
        // Compose text's own createFontFamilyResolver (served): the Android font loader with the
        // system's font weight adjustment (API 31+).
        return androidx.compose.ui.text.font.createFontFamilyResolver(application)
    }

    /**
     * From API 28 on, the handler comes from h2.a_2.a. Older releases reach the Handler(Looper,
     * Callback, boolean) constructor by reflection, with a null callback and true as the flag. If
     * that constructor can't be found, accessed or instantiated, a warning is logged under
     * "HandlerCompat". A plain Handler(looper) without that flag is returned instead.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            h2.a_2.a(looper)
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor itself is not swallowed. An unchecked
                // cause or an Error is rethrown unchanged, and a checked or null cause is wrapped
                // in RuntimeException.
                throw when (val cause = e.cause) {
                    is RuntimeException -> cause
                    is Error -> cause
                    else -> RuntimeException(cause)
                }
            }
        }
    }

    /**
     * Each argument takes two bits of dirty: the upper value when composer.g or composer.i returns
     * true, the lower one otherwise. The pairs are style 4/2, title 32/16, question 256/128,
     * answers 2048/1024, correctOption 16384/8192, selectedOption 131072/65536 and number
     * 1048576/524288. question and answers go through composer.i, the rest through composer.g. A
     * pair the caller's flags already set is left as given.
     */
    @JvmStatic
    @JvmName("OptionSelector")
    fun answerSection(
        style: OptionStyle,
        title: String?,
        question: List<*>?,
        answers: List<*>?,
        correctOption: String?,
        selectedOption: String?,
        number: Int?,
        viewModel: ToggleViewModel?,
        composer: J0.q_2,
        flags: Int
    ) {
        composer.T(-1419161753)
        var dirty = if (flags and 6 == 0) (if (composer.g(style)) 4 else 2) or flags else flags
        if (flags and 0x30 == 0) {
            dirty = dirty or if (composer.g(title)) 32 else 16
        }
        if (flags and 0x180 == 0) {
            dirty = dirty or if (composer.i(question)) 256 else 128
        }
        if (flags and 0xc00 == 0) {
            dirty = dirty or if (composer.i(answers)) 2048 else 1024
        }
        if (flags and 0x6000 == 0) {
            dirty = dirty or if (composer.g(correctOption)) 16384 else 8192
        }
        if (flags and 0x30000 == 0) {
            dirty = dirty or if (composer.g(selectedOption)) 131072 else 65536
        }
        if (flags and 0x180000 == 0) {
            dirty = dirty or if (composer.g(number)) 1048576 else 524288
        }

        // The skip test ORs in 0x400000 for viewModel, whose pair is never checked. It then
        // requires bit 0 clear and every lower bit set. With flags 0 and every check false, dirty
        // is 599186, and adding 0x400000 gives 4793490, a match. So when composer.y() is true,
        // only composer.L() runs and viewModel is kept as passed.
        val actualViewModel: ToggleViewModel?

        if (((if (flags and 0xc00000 == 0) dirty or 0x400000 else dirty) and 0x492493) == 4793490 && composer.y()) {
            composer.L()
            actualViewModel = viewModel
        } else {
            composer.N()
            // When bit 0 of flags is clear, or composer.x() is true, and no viewModel was passed,
            // a ToggleViewModel is taken from the owner's viewModelStore instead, and a
            // missing owner throws IllegalStateException.
            if (flags and 1 != 0 && !composer.x()) {
                composer.L()
                actualViewModel = viewModel
            } else if (viewModel != null) {
                actualViewModel = viewModel
            } else {
                composer.S(-1614864554)
                val owner: androidx.lifecycle.h0_2 = U2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: T2.b_2 = v6.b_2.v(owner)
                val scope: Ql.a_2 = El.a_2.b(composer)
                val created: androidx.lifecycle.c0_2 =
                    y7.a_2.I(ToggleViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
                composer.q(false)
                actualViewModel = created as ToggleViewModel
            }
            composer.r()
            // On the branch where flags bit 0 is set and composer.x() is false, a null viewModel
            // reaches this !! and throws NullPointerException.
            val model = actualViewModel!!
            val notVisible = !(J0.e_2.o(model.visible, composer).value as Boolean)
            composer.R(176118421)
            // The toggle callback is read back with composer.H(). A new ViewModelAction(model, 0)
            // is built and stored with composer.b0() only when composer.i(model) is true or the
            // slot still holds J0.m_2.a. Otherwise the stored instance is reused.
            val changed = composer.i(model)
            var onToggle = composer.H()
            if (changed || onToggle === J0.m_2.a) {
                onToggle = ViewModelAction(model, 0)
                composer.b0(onToggle)
            }
            composer.q(false)
            n8.g_2.k(
                null, notVisible, null, onToggle as Function0<*>,
                R0.h_2.b(
                    1795721121,
                    OptionDialogContent(answers, style, correctOption, question, title, number, model, selectedOption),
                    composer
                ),
                composer, 24576, 5
            )
        }
        // Runs after either branch; when composer.s() returns null, nothing is stored. The stored
        // object carries actualViewModel, so a view model taken from the store is the one handed
        // on, together with the caller's flags unchanged.
        val s: w0_2 = composer.s() ?: return
        s.d = ComposeScreenContent(
            style, title, question, answers, correctOption, selectedOption, number, actualViewModel, flags, 1
        )
    }

    /**
     * The bit pairs are function 4/2 through composer.i, b1 32/16 and b2 256/128. For b1, bit 0x40
     * of flags picks composer.i over composer.g, and bit 0x200 does the same for b2. With flags 0
     * and all checks false, dirty is 2 | 16 | 128 = 146, which matches the skip test on 0x93.
     */
    @JvmStatic
    @JvmName("ActionButtons")
    fun actionButtons(
        function: Function0<*>,
        b1: DialogButton?,
        b2: DialogButton?,
        composer: J0.q_2,
        flags: Int
    ) {
        composer.T(827389820)
        var i = if (flags and 6 == 0) (if (composer.i(function)) 4 else 2) or flags else flags
        if (flags and 0x30 == 0) {
            i = i or if (if (flags and 0x40 == 0) composer.g(b1) else composer.i(b1)) 32 else 16
        }
        val dirty = if (flags and 0x180 == 0) {
            i or if (if (flags and 0x200 == 0) composer.g(b2) else composer.i(b2)) 256 else 128
        } else {
            i
        }

        if ((dirty and 0x93) == 146 && composer.y()) {
            composer.L()
        } else {
            val fillWidth = androidx.compose.foundation.layout.c_2.d(V0.l_2.X, 1.0f)
            val modifier = androidx.compose.foundation.layout.a_2.p(fillWidth, 0f, 30f, 0f, 30f, 5)
            val measurePolicy: l0.c0_2 = a0_2.a(l0.k_2.f, V0.b_2.j, composer, 6)
            val compoundKeyHash = composer.P
            val localMap: J0.q0_2 = composer.n()
            val materialized = V0.a_2.d(composer, modifier)
            val constructor: u1.p_2 = u1.j.b
            // These node steps must stay in order. First comes composer.V(), then
            // composer.m(constructor) when composer.O is true or composer.e0() otherwise. Next
            // come the measure policy, the local map, the key hash and the modifier through the
            // u1.j setters; the key hash is set again only when composer.O is true or the stored
            // value differs from compoundKeyHash. The children follow, and composer.q(true) comes
            // last.
            composer.V()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.e0()
            }
            J0.e_2.D(composer, measurePolicy, u1.j.e)
            J0.e_2.D(composer, localMap, u1.j.d)
            val setCompositeKeyHash: u1.i_2 = u1.j.f
            if (composer.O || composer.H() != compoundKeyHash) {
                v1_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            J0.e_2.D(composer, materialized, u1.j.c)
            composer.R(-580041036)
            // Each button's keyed group is opened and closed even when that button is null, so the
            // group sequence is the same with or without it. b1 gets fill, text and border values
            // and a width of 2.0f; b2 gets zeros, no border and 0.0f.
            val empty: Any = J0.m_2.a
            if (b1 != null) {
                val fontWeight = I1.k_2.m0
                val backgroundColor = c1.w_2.b
                val fontSize = Z5.l_2.E(16)
                val textColor = n8.g_2.v(2131099733, composer)
                val borderColorValue = n8.g_2.v(2131099708, composer)
                val borderColor = c1.w_2(borderColorValue)
                composer.R(-580028102)
                // The b1 callback is rebuilt when its pair reads 32, when bit 0x40 is set and
                // composer.i(b1) is true, or when function's pair reads 4. For dirty 146 with bit
                // 0x40 clear, none of these holds, so the stored ClickAction is reused.
                val invalid = !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.i(b1))) or
                    ((dirty and 0xe) == 4)
                var onClick = composer.H()
                if (invalid || onClick === empty) {
                    onClick = ClickAction(b1, function, 0)
                    composer.b0(onClick)
                }
                composer.q(false)
                AppUtil.clickableText(
                    b1.label, fontSize, fontWeight, backgroundColor, textColor, borderColor, 2.0f,
                    onClick as Function0<*>, composer, 1576368, 0
                )
            }
            composer.q(false)
            composer.R(-580023521)
            if (b2 != null) {
                val fontWeight = I1.k_2.m0
                val fontSize = Z5.l_2.E(16)
                composer.R(-580017190)
                // The same rule applies to b2 on its own bits: its pair under 0x380 reading 256,
                // or bit 0x200 with composer.i(b2) true, or function's pair reading 4. The action
                // is built with 1 instead of 0.
                val invalid = ((dirty and 0xe) == 4) or
                    !((dirty and 0x380) != 256 && ((dirty and 0x200) == 0 || !composer.i(b2)))
                var onClick = composer.H()
                if (invalid || onClick === empty) {
                    onClick = ClickAction(b2, function, 1)
                    composer.b0(onClick)
                }
                composer.q(false)
                AppUtil.clickableText(
                    b2.label, fontSize, fontWeight, 0L, 0L, null, 0.0f,
                    onClick as Function0<*>, composer, 432, 120
                )
            }
            composer.q(false)
            composer.q(true)
        }
        val s: w0_2 = composer.s() ?: return
        s.d = ConfirmAction(function, b1, b2, flags, 0)
    }

    /**
     * The state's pair is 4/2 through composer.g and onRetryFailedMessage's is 32/16 through
     * composer.i; dirty 18 with composer.y() true skips the body. Loading calls
     * ProgressIndicators.loadingIndicator at 16f. Failed draws a painter through G.o_2.c with a
     * modifier from H.e_2.z that carries onRetry. Loaded or any other state draws nothing, and
     * each branch runs inside its own keyed group.
     */
    @JvmStatic
    @JvmName("MessageLoadState")
    fun messageLoadState(
        chatMessageLoadState: MessageLoadingState,
        onRetryFailedMessage: Function0<*>,
        composer: J0.q_2,
        flags: Int
    ) {
        composer.T(663166869)
        var dirty = if (flags and 6 == 0) (if (composer.g(chatMessageLoadState)) 4 else 2) or flags else flags
        if (flags and 0x30 == 0) {
            dirty = dirty or if (composer.i(onRetryFailedMessage)) 32 else 16
        }
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.L()
        } else {
            val isLoading = chatMessageLoadState is MessageLoading
            val baseModifier = V0.l_2.X
            if (isLoading) {
                composer.R(-2030832875)
                ProgressIndicators.loadingIndicator(
                    androidx.compose.foundation.layout.c_2.i(baseModifier, 16f), composer, 6
                )
                composer.q(false)
            } else if (chatMessageLoadState is MessageLoadFailed) {
                composer.R(-2030685346)
                val painter: h1.b_2 = p9.b_2.D(2131231207, composer, 0)
                val iconModifier = androidx.compose.foundation.layout.c_2.i(baseModifier, 16f)
                composer.R(-1173877468)
                // ChatListAction(11, onRetryFailedMessage) is rebuilt only when the callback's
                // pair reads 32 or the slot holds J0.m_2.a, so a callback whose pair reads 16
                // keeps the same instance.
                val invalid = (dirty and 0x70) == 32
                var onRetry = composer.H()
                if (invalid || onRetry === J0.m_2.a) {
                    onRetry = ChatListAction(11, onRetryFailedMessage)
                    composer.b0(onRetry)
                }
                composer.q(false)
                G.o_2.c(
                    painter, null, H.e_2.z(iconModifier, 0L, onRetry as Function0<*>, 3),
                    null, null, 0.0f, null, composer, 48, 120
                )
                composer.q(false)
            } else if (chatMessageLoadState is MessageIdle) {
                composer.R(-2030368557)
                composer.q(false)
            } else {
                composer.R(-2030316074)
                composer.q(false)
            }
        }
        val s: w0_2 = composer.s() ?: return
        s.d = ChatRestartLambda(chatMessageLoadState, onRetryFailedMessage, flags, 8)
    }

    /**
     * Nine arguments take bit pairs, from 4/2 for titleText up to 0x4000000/0x2000000 for
     * dialogProperties. button1, button2 and onClickAction switch from composer.g to composer.i
     * when flags bits 0x40000, 0x200000 and 0x1000000 are set. With flags 0 and all checks false,
     * dirty is 38347922, which matches the skip test on 0x2492493.
     */
    @JvmStatic
    @JvmName("AlertDialogContent")
    fun alertDialogContent(
        titleText: String?,
        enabled: Boolean,
        bodyText: String?,
        annotatedBody: D1.g_2?,
        onDismissRequest: Function0<*>,
        button1: DialogButton?,
        button2: DialogButton?,
        onClickAction: ActionWithParams?,
        dialogProperties: z_2?,
        composer: J0.q_2,
        flags: Int
    ) {
        composer.T(518545504)
        // Each argument's group is checked unless the caller's flags already set it.
        var someFlag = if (flags and 6 == 0) (if (composer.g(titleText)) 4 else 2) or flags else flags
        if (flags and 0x30 == 0) {
            someFlag = someFlag or if (composer.g(enabled)) 32 else 16
        }
        if (flags and 0x180 == 0) {
            someFlag = someFlag or if (composer.g(bodyText)) 256 else 128
        }
        if (flags and 0xc00 == 0) {
            someFlag = someFlag or if (composer.g(annotatedBody)) 2048 else 1024
        }
        if (flags and 0x6000 == 0) {
            someFlag = someFlag or if (composer.i(onDismissRequest)) 16384 else 8192
        }
        if (flags and 0x30000 == 0) {
            someFlag = someFlag or
                if (if (flags and 0x40000 == 0) composer.g(button1) else composer.i(button1)) 131072 else 65536
        }
        if (flags and 0x180000 == 0) {
            someFlag = someFlag or
                if (if (flags and 0x200000 == 0) composer.g(button2) else composer.i(button2)) 1048576 else 524288
        }
        val dirty = (if (flags and 0xc00000 == 0) {
            someFlag or
                if (if (flags and 0x1000000 == 0) composer.g(onClickAction) else composer.i(onClickAction)) 8388608 else 4194304
        } else {
            someFlag
        }).let {
            if (flags and 0x6000000 == 0) it or (if (composer.g(dialogProperties)) 0x4000000 else 0x2000000) else it
        }

        var resolvedEnabled = enabled
        val resolvedBody: String?
        val resolvedAnnotatedBody: D1.g_2?
        val resolvedProperties: z_2?
        if ((dirty and 0x2492493) == 38347922 && composer.y()) {
            composer.L()
            resolvedBody = bodyText
            resolvedAnnotatedBody = annotatedBody
            resolvedProperties = dialogProperties
        } else {
            composer.N()
            if (flags and 1 != 0 && !composer.x()) {
                composer.L()
                resolvedBody = bodyText
                resolvedAnnotatedBody = annotatedBody
                resolvedProperties = dialogProperties
            } else {
                // On this path bodyText and dialogProperties take "" and
                // z_2(7, false, false) where none was passed (the cleaned call lost its default mask).
                resolvedProperties = dialogProperties ?: z_2(7, false, false)
                resolvedEnabled = enabled
                resolvedBody = bodyText ?: ""
                resolvedAnnotatedBody = annotatedBody
            }
            composer.r()
            // The flags passed on shift onDismissRequest's pair down by 12 into the first slot and
            // dialogProperties' pair down by 21 into the second, plus a constant 0x180. With
            // onDismissRequest at 16384 and dialogProperties at 0x4000000, the value is 4 | 32 |
            // 0x180.
            c6.f_2.e(
                onDismissRequest,
                resolvedProperties,
                R0.h_2.b(
                    -1758033943,
                    DialogContent(
                        onClickAction, onDismissRequest, resolvedEnabled, titleText, resolvedBody,
                        resolvedAnnotatedBody, button1, button2, 1
                    ),
                    composer
                ),
                composer,
                ((dirty shr 12) and 0xe) or 0x180 or ((dirty shr 21) and 0x70),
                0
            )
        }
        val s: w0_2 = composer.s() ?: return
        // On the drawing path the stored object holds the filled-in body and properties rather
        // than the caller's nulls.
        s.d = DialogRecompose(
            titleText, resolvedEnabled, resolvedBody, resolvedAnnotatedBody, onDismissRequest, button1, button2,
            onClickAction, resolvedProperties, flags
        )
    }

    /**
     * annotatedText wins: when it is non-null, it is drawn through u0.a0_2.a and text is ignored.
     * Otherwise text is drawn through u0.a0_2.b with an M_2 built from n8.g_2.v(2131099708) and
     * Z5.l_2.E(16).
     */
    @JvmStatic
    @JvmName("LabelText")
    fun labelText(
        modifier: V0.o_2,
        text: String?,
        annotatedText: D1.g_2?,
        composer: J0.q_2,
        flags: Int
    ) {
        composer.T(2085709393)
        var dirty = if (flags and 6 == 0) (if (composer.g(modifier)) 4 else 2) or flags else flags
        if (flags and 0x30 == 0) {
            dirty = dirty or if (composer.g(text)) 32 else 16
        }
        if (flags and 0x180 == 0) {
            dirty = dirty or if (composer.g(annotatedText)) 256 else 128
        }
        if ((dirty and 0x93) == 146 && composer.y()) {
            composer.L()
        } else if (annotatedText != null) {
            composer.R(2053303543)
            // The forwarded flags move annotatedText's pair (256/128) down by 6 into the first
            // slot, and modifier's pair up by 3 into the second, so 256 and 4 give 4 | 32. The
            // text branch uses a shift of 3 to bring text's 32/16 down instead.
            u0.a0_2.a(
                annotatedText, modifier, null, null, 0, false, 0, 0, null, null, composer,
                ((dirty shr 6) and 0xe) or ((dirty shl 3) and 0x70), 1020
            )
            composer.q(false)
        } else {
            composer.R(2053421932)
            u0.a0_2.b(
                text, modifier,
                M_2(n8.g_2.v(2131099708, composer), Z5.l_2.E(16), null, 0L, null, 3, 0, 0L, null, 16744444),
                null, 0, false, 0, 0, null, composer,
                ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), 504
            )
            composer.q(false)
        }
        val s: w0_2 = composer.s() ?: return
        s.d = LabelRecompose(modifier, text, annotatedText, flags, 0)
    }

    /**
     * Obtains an f4.a_2 for the current owner, links it to stateHolder and lets stateHolder.d draw
     * content under the view model's Y. A missing owner throws IllegalStateException. Owners of
     * type androidx.lifecycle.i_2 supply their default creation extras, and others get T2.a_2.b.
     */
    @JvmStatic
    fun provideViewModel(
        stateHolder: S0.i_2,
        content: R0.c_2,
        composer: J0.q_2,
        flags: Int
    ) {
        composer.T(1211832233)
        var dirty = if (flags and 6 == 0) (if (composer.i(stateHolder)) 4 else 2) or flags else flags
        if (flags and 0x30 == 0) {
            dirty = dirty or if (composer.i(content)) 32 else 16
        }
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.L()
        } else {
            composer.S(1729797275)
            val owner: androidx.lifecycle.h0_2 = U2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: T2.b_2 = if (owner is androidx.lifecycle.i_2) {
                owner.defaultViewModelCreationExtras
            } else {
                T2.a_2.b
            }
            val created: androidx.lifecycle.c0_2 = dg.h_2.N(f4.a_2::class, owner, null, extras, composer)
            composer.q(false)
            val idViewModel = created as f4.a_2
            // Assigned on every run that isn't skipped, replacing the previous reference. The
            // WeakReference keeps the view model from holding stateHolder reachable.
            idViewModel.Z = WeakReference(stateHolder)
            // stateHolder's pair (4/2) moves up by 6 into the third slot (256/128), while
            // content's pair stays in the second, so 4 and 32 give 256 | 32.
            stateHolder.d(idViewModel.Y, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
        }
        val s: w0_2 = composer.s() ?: return
        s.d = s1_2(stateHolder, content, flags, 6)
    }

    @JvmStatic
    fun deferredToListenableFuture(deferred: Mk.O_2): V1.k_2 {
        // concurrent-futures' CallbackToFutureAdapter (served): the future completes as the deferred does.
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture<Any?> { completer ->
            deferred.invokeOnCompletion { cause ->
                when (cause) {
                    // Completion without a cause hands getCompleted() to the future. A
                    // CancellationException cancels the future, and any other cause fails it with
                    // that cause. The returned string only labels the future in its toString
                    // output.
                    null -> completer.set(deferred.getCompleted())
                    is java.util.concurrent.CancellationException -> completer.setCancelled()
                    else -> completer.setException(cause)
                }
            }
            "Deferred.asListenableFuture"
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. The arguments share a sign and the result's
     * differs, so this throws with "overflow: checkedAdd(9223372036854775807, 1)". Arguments of
     * opposite sign always pass.
     */
    @JvmStatic
    fun checkedAdd3(a: Long, b: Long): Long {
        val result = a + b
        // Overflow iff both arguments have the opposite sign of the result
        if (((a xor b) < 0) or ((a xor result) >= 0)) {
            return result
        }
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }

    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        l8.a_2.l(a, "a")
        l8.a_2.l(b, "b")
        if (a == 0L) {
            // 0 % b == 0, so b divides a, but the converse doesn't hold.
            return b
        } else if (b == 0L) {
            return a // similar logic to above
        }

        // Worked through for 12 and 18: 12 becomes 3 with two twos and 18 becomes 9 with one.
        // delta -6 makes shiftedB 3 and shiftedA 6 shr 1 = 3, so the loop ends and 3 shl min(2, 1)
        // returns 6. Two zero inputs return 0.
        val aTwos = a.countTrailingZeroBits()
        var shiftedA = a shr aTwos // divide out all 2s
        val bTwos = b.countTrailingZeroBits()
        var shiftedB = b shr bTwos // divide out all 2s
        while (shiftedA != shiftedB) { // both a, b are odd
            // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.
            val delta = shiftedA - shiftedB
            val minDeltaOrZero = (delta shr 63) and delta // min(delta, 0)
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero // |a - b|
            shiftedB += minDeltaOrZero // min(a, b)
            shiftedA = absDelta shr absDelta.countTrailingZeroBits()
        }
        return shiftedA shl min(aTwos, bTwos)
    }

    /**
     * Reads each top-level entry whose value is a JSON object; optJSONObject returns null for
     * other values, and those are skipped. "k" and "v" come from optString, so missing ones read
     * as empty, and an empty "k" skips the entry. "k" is split on commas with empty pieces kept.
     * For example, {"x": {"k": "a,b", "v": "1"}} gives U5.c_2("x", "1", ["a", "b"]), added to the
     * set from U5.c_2.a().
     */
    @JvmStatic
    fun parseMetadata(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val rule = json.optJSONObject(key) ?: continue
            val str = rule.optString("k")
            val value = rule.optString("v")
            if (str.isEmpty()) {
                continue
            }
            val concurrentSet = U5.c_2.a()
            val splitGroupKeys = str.split(",")
            concurrentSet.add(
                U5.c_2(key, value, splitGroupKeys)
            )
        }
    }

    /**
     * Truncating division comes first, and a zero denominator throws ArithmeticException there.
     * When the remainder isn't zero, the mode decides whether to add sign, which moves the
     * quotient one unit away from zero. For -7 / 2 with FLOOR, the quotient is -3, the remainder
     * -1 and sign -1, so the result is -4; with DOWN it stays -3.
     */
    @JvmStatic
    fun divideRounded(numerator: Long, denominator: Long, roundingMode: RoundingMode): Long {
        val quotient = numerator / denominator
        val remainder = numerator - denominator * quotient // equal numerator % denominator
        if (remainder == 0L) return quotient
        val sign = ((numerator xor denominator) shr 63).toInt() or 1 // -1 if the signs differ, +1 otherwise
        val increment = when (roundingMode) {
            RoundingMode.UNNECESSARY -> {
                // The remainder is non-zero here, so l8.a_2.m receives false; if that call
                // returns, no rounding is applied.
                l8.a_2.m(remainder == 0L)
                false
            }

            RoundingMode.DOWN -> false // no rounding
            RoundingMode.FLOOR -> sign < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> sign > 0
            RoundingMode.HALF_DOWN,
            RoundingMode.HALF_UP,
            RoundingMode.HALF_EVEN -> {
                val absRemainder = abs(remainder)
                // Compares the remainder with half the denominator without overflow.
                val difference = absRemainder - (abs(denominator) - absRemainder)
                if (difference == 0L) {
                    roundingMode == RoundingMode.HALF_UP ||
                        (roundingMode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                } else {
                    difference > 0L
                }
            }

            else -> throw AssertionError()
        }
        return if (increment) quotient + sign else quotient
    }

    /**
     * Both parameters are non-null Int, so this compares primitives.
     */
    @JvmStatic
    fun intEquals(first: Int, second: Int): Boolean {
        return first == second
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable whose config equals the target
     * config and either isMemoryCacheEnabled is true or the computed multiplier is exactly 1.0.
     * Otherwise it draws a mutated drawable into a new bitmap sized by that multiplier.
     */
    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        source: k5.i_2,
        scale: k5.g_2,
        isMemoryCacheEnabled: Boolean
    ): Bitmap {
        // Use the bitmap directly if its config matches and no rescaling is needed.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The target is config unless it is null or b_2.D(config) is true, in which case
            // ARGB_8888 is used. The same rule picks the new bitmap's config further down.
            val targetConfig = if (config != null && !android.support.v4.media.session.b_2.D(config)) {
                config
            } else {
                Bitmap.Config.ARGB_8888
            }
            if (bitmap.config == targetConfig) {
                if (isMemoryCacheEnabled) {
                    return bitmap
                }
                // H.e_2.s returns the target size packed in one Long, width in the upper 32 bits
                // and height in the lower 32. H.e_2.t receives the source size, the unpacked
                // target size and scale.
                val size = H.e_2.s(bitmap.width, bitmap.height, source, scale, k5.i_2.c)
                if (H.e_2.t(
                        bitmap.width, bitmap.height, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), scale
                    ) == 1.0
                ) {
                    return bitmap
                }
            }
        }

        // mutate() keeps the bounds changes below from reaching other drawables that share the
        // same constant state.
        val drawableOld = drawable.mutate()

        // A width or height of zero or less from q5.q_2 falls back to 512, so a drawable with no
        // reported size is measured as 512 × 512 before scaling.
        var originalWidth = q5.q_2.b(drawableOld)
        var originalHeight = 512
        if (originalWidth <= 0) {
            originalWidth = 512
        }
        val intrinsicHeight = q5.q_2.a(drawableOld)
        if (intrinsicHeight > 0) {
            originalHeight = intrinsicHeight
        }

        // Compute the scaling factor.
        val size = H.e_2.s(originalWidth, originalHeight, source, scale, k5.i_2.c)
        val multiplier = H.e_2.t(
            originalWidth, originalHeight, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), scale
        )

        // A 100 × 50 drawable with multiplier 2.0 gives a 200 × 100 bitmap. A multiplier small
        // enough to round either side to 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        val width = (originalWidth * multiplier).roundToInt()
        val height = (multiplier * originalHeight).roundToInt()

        // Initialize a bitmap for the drawable.
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (config == null || android.support.v4.media.session.b_2.D(config)) Bitmap.Config.ARGB_8888 else config
        )

        // Update the drawable's bounds, draw it into the bitmap, then restore the original bounds.
        val bounds = drawableOld.bounds
        // The four values are copied out because bounds may be the drawable's own Rect, which
        // setBounds overwrites; reading it after that call would restore nothing.
        val oldLeft = bounds.left
        val oldTop = bounds.top
        val oldRight = bounds.right
        val oldBottom = bounds.bottom

        drawableOld.setBounds(0, 0, width, height)
        drawableOld.draw(Canvas(bitmap))
        drawableOld.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }
}
