/*
 * Routes calls for many unrelated interfaces to one untyped `delegate` field, casting it to
 * whatever type each method needs. An instance therefore works only for the methods that match the
 * object it was built with. The constructors pick that object: one passed in, a preferences store
 * opened from a Context, a collection chosen by an integer kind, or an animation built from two
 * floats and an optional vector. n() configures locale extensions and replaces the delegate with a
 * DateFormat, which c(), d() and C() then use to format values and label fields. Other methods
 * bridge an okhttp CookieJar onto a java.net CookieHandler, balance a rope of ByteStrings on a
 * stack, map key chords to command codes, and forward animation and list-layout queries.
 */
package app.delegate

import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import com.facebook.react.uimanager.S_2
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.location.LocationResult
import app.runtime.z_2
import app.pagekey.f_2
import e8.N_2
import app.lambdas.N0_2
import app.lambdas.O0_2
import app.lambdas.s_2
import app.lambdas.t_2
import i.G_2
import j3.d_2
import J1.E_2
import M8.i_2
import T4.k_2
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.text.AttributedCharacterIterator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Stack
import java.util.TimeZone
import java.util.UUID
import javax.inject.Provider
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import l6.h_2
import l6.o_2
import l6.r_2
import app.ui.lazy.g_2
import app.ui.lazy.y_2
import app.image6.b_2
import o.j
import o0.m_2
import o3.c_2
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.cookieToString
import okhttp3.internal.delimiterOffset
import okhttp3.internal.platform.Platform
import okhttp3.internal.toCanonicalHost
import okhttp3.internal.trimSubstring
import p.V_2
import u0.T_2
import u0.W_2
import u0.X
import u0.o0_2
import v2.e_2
import app.flash.m0_2
import app.flash.q0_2
import y0.L
import za.F_2

/**
 * Each cast of `delegate` throws ClassCastException when the stored object has another type, so
 * the constructor used decides which members can be called. Many overrides are empty or return
 * fixed values.
 */
open class DelegatingAdapter : f_2, N0_2, b_2, j, Provider<Any>, CookieJar, r_2, m_2, c_2, V_2, p2.b_2, W_2, I.c_2, d8.j, i_2 {
    /**
     * Every forwarding method reads this field. n() reassigns it, so after n() only the methods
     * that expect a DateFormat still pass their cast.
     */
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    override fun A(value: k_2) {
    }

    /**
     * Labels a formatted field attribute by identity comparison with the java.text field
     * constants. All four hour variants give "hour", and any attribute not matched gives
     * "literal". A YEAR field is "year" when its text parses as a number, for example "42", and
     * "yearName" otherwise.
     */
    override fun C(attribute: AttributedCharacterIterator.Attribute, fieldValue: String): String {
        if (attribute === DateFormat.Field.DAY_OF_WEEK) {
            return "weekday"
        }
        if (attribute === DateFormat.Field.ERA) {
            return "era"
        }
        if (attribute === DateFormat.Field.YEAR) {
            try {
                // The parse is only a numeric test; its result is discarded.
                java.lang.Double.parseDouble(fieldValue)
                return "year"
            } catch (e: NumberFormatException) {
                return "yearName"
            }
        }
        if (attribute === DateFormat.Field.MONTH) {
            return "month"
        }
        if (attribute === DateFormat.Field.DAY_OF_MONTH) {
            return "day"
        }
        if (attribute === DateFormat.Field.HOUR0) {
            return "hour"
        }
        if (attribute === DateFormat.Field.HOUR1) {
            return "hour"
        }
        if (attribute === DateFormat.Field.HOUR_OF_DAY0) {
            return "hour"
        }
        if (attribute === DateFormat.Field.HOUR_OF_DAY1) {
            return "hour"
        }
        if (attribute === DateFormat.Field.MINUTE) {
            return "minute"
        }
        if (attribute === DateFormat.Field.SECOND) {
            return "second"
        }
        if (attribute === DateFormat.Field.TIME_ZONE) {
            return "timeZoneName"
        }
        if (attribute === DateFormat.Field.AM_PM) {
            return "dayPeriod"
        }
        // This field is matched by its toString() text rather than by a constant.
        if (attribute.toString() == "android.icu.text.DateFormat\$Field(related year)") {
            return "relatedYear"
        }
        return "literal"
    }

    /**
     * Returns a scroll offset for `index`. A visible item with that index gives its own offset p
     * directly. Otherwise the offset is estimated from the average item size plus the spacing p.
     * An empty item list returns 0 before any division can run.
     */
    override fun E(index: Int): Float {
        val layoutInfo = (delegate as y_2).g()
        if ((layoutInfo.j as List<g_2>).isEmpty()) {
            return 0.0f
        }
        val items = layoutInfo.j as List<g_2>
        val size = items.size
        var position = 0
        var match: g_2? = null
        // Linear search for the first item whose a equals the requested index.
        while (position < size) {
            val candidate = items[position]
            if ((candidate as m0.q_2).a == index) {
                match = candidate
                break
            }
            position++
        }
        val item = match
        val offset: Float
        if (item == null) {
            // No visible item for the index: estimate from the average item size.
            var total = 0
            for (k in 0 until items.size) {
                total += (items[k] as m0.q_2).q
            }
            // The division is integer division, so the average is truncated. With sizes 100, 120
            // and 80, spacing 10, index 7, H()=2 and x()=30, the average is 300/3+10=110 and the
            // offset is (7-2)*110-30=520.
            val average = total / items.size + layoutInfo.p
            offset = ((index - H()) * average).toFloat() - x()
        } else {
            offset = (item as m0.q_2).p.toFloat()
        }
        return offset
    }

    override fun G(value: Int) {
    }

    /**
     * E() subtracts this value from the requested index before multiplying by the average size.
     */
    override fun H(): Int {
        return (delegate as y_2).d.b.d()
    }

    override fun I(key: e5.a_2): e5.b_2? {
        return null
    }

    /**
     * Asks the CookieHandler for headers, passing an empty request-header map. Only Cookie and
     * Cookie2 keys are kept, compared without case. Each header is then split into name=value
     * pairs. An IOException is logged and yields an empty list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieHeaders: Map<String, List<String>>
        try {
            cookieHeaders = (delegate as CookieHandler).get(url.toUri(), emptyMap<String, List<String>>())
        } catch (e: IOException) {
            // Resolving "/..." logs the host without the request path; the !! asserts that the
            // resolve succeeded.
            Platform.get().log("Loading cookies failed for " + url.resolve("/...")!!, 5, e)
            return emptyList()
        }
        // This list stays null until a matching header value is seen, so no matches returns
        // emptyList().
        var cookies: MutableList<Cookie>? = null
        for ((key, value) in cookieHeaders) {
            if (!"Cookie".equals(key, ignoreCase = true) && !"Cookie2".equals(key, ignoreCase = true)) {
                continue
            }
            if (value.isNotEmpty()) {
                for (header in value) {
                    if (cookies == null) {
                        cookies = ArrayList()
                    }
                    val parsed = ArrayList<Cookie>()
                    val limit = header.length
                    var pos = 0
                    while (pos < limit) {
                        // pairEnd is the next ';' or ',' or the end of the string. equalsSign is
                        // bounded by pairEnd and equals it when the pair has no '='. For "a=1;
                        // $Path=/; b" this yields a=1, skips $Path, and yields b with an empty
                        // value.
                        val pairEnd = header.delimiterOffset(";,", pos, limit)
                        val equalsSign = header.delimiterOffset('=', pos, pairEnd)
                        val name = header.trimSubstring(pos, equalsSign)
                        // Names starting with '$' are Cookie2-style attributes such as $Path, and
                        // are skipped.
                        if (!name.startsWith("$")) {
                            var cookieValue: String
                            if (equalsSign < pairEnd) {
                                cookieValue = header.trimSubstring(equalsSign + 1, pairEnd)
                            } else {
                                cookieValue = ""
                            }
                            // Strips one pair of surrounding double quotes: "\"x\"" becomes x.
                            if (cookieValue.startsWith("\"") && cookieValue.endsWith("\"")) {
                                cookieValue = cookieValue.substring(1, cookieValue.length - 1)
                            }
                            // trimSubstring already trims, but unquoting can expose spaces. A
                            // value such as "\" x \"" fails here, and the exception leaves this
                            // method.
                            if (name.trim() != name) {
                                throw IllegalArgumentException("name is not trimmed")
                            }
                            if (cookieValue.trim() != cookieValue) {
                                throw IllegalArgumentException("value is not trimmed")
                            }
                            // Every cookie gets the canonical form of the request host as its
                            // domain. A host that cannot be canonicalized throws.
                            val domain = url.host
                            val canonicalHost = domain.toCanonicalHost()
                            if (canonicalHost == null) {
                                throw IllegalArgumentException("unexpected domain: " + domain)
                            }
                            parsed.add(Cookie.Builder().name(name).value(cookieValue).domain(canonicalHost).build())
                        }
                        // Steps past the delimiter to the start of the next pair.
                        pos = pairEnd + 1
                    }
                    cookies.addAll(parsed)
                }
            }
        }
        val result: List<Cookie>
        if (cookies != null) {
            // Callers receive a read-only view of the collected cookies.
            result = Collections.unmodifiableList(cookies)
        } else {
            result = emptyList()
        }
        return result
    }

    /**
     * Forwards to the O0_2 built by the float constructor, as do j(), o() and u().
     */
    override fun L(time: Long, start: s_2, end: s_2, velocity: s_2): s_2 {
        return (delegate as O0_2).L(time, start, end, velocity)
    }

    /**
     * Derives the hour cycle from the locale's full time pattern. H24 is the default. A
     * ClassCastException, raised when the format is not a SimpleDateFormat or g() is not a Locale,
     * keeps that default.
     */
    @Throws(C6.j::class)
    override fun M(localeObject: l6.b_2<*>): l6.k_2 {
        var hourCycle = l6.k_2.H24
        try {
            val pattern = (DateFormat.getTimeInstance(0, localeObject.g() as Locale) as SimpleDateFormat).toPattern()
            val builder = StringBuilder()
            // Collects the pattern letters outside quoted literal text.
            var quoted = 0
            for (position in 0 until pattern.length) {
                val charAt = pattern[position]
                if (charAt == '\'') {
                    // A quote toggles literal mode. A doubled quote toggles twice and leaves it
                    // unchanged, so in "HH 'h' mm" only HHmm is collected and the result is H23.
                    quoted = quoted xor 1
                } else if (quoted == 0 && (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z')) {
                    builder.append(pattern[position])
                }
            }
            val letters = builder.toString()
            // The checks run in order h, then K, then H, so a pattern containing both h and H
            // gives H12.
            if (letters.contains('h'.toString())) {
                hourCycle = l6.k_2.H12
            } else if (letters.contains('K'.toString())) {
                hourCycle = l6.k_2.H11
            } else if (letters.contains('H'.toString())) {
                hourCycle = l6.k_2.H23
            }
        } catch (e: ClassCastException) {
        }
        return hourCycle
    }

    override fun N(value: Int, fraction: Float) {
    }

    /**
     * When o() on the nested a.a returns true, the panel is closed. Otherwise the panel is opened
     * only if onPreparePanel agrees.
     */
    override fun O(menu: o.l_2) {
        val actionBar = delegate as G_2
        val overflowShowing = actionBar.a.a.o()
        val callback = actionBar.b
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    open fun attach(dispatcher: d_2) {
    }

    open fun addExtraData(virtualViewId: Int, info: u2.g_2, extraDataKey: String, arguments: Bundle) {
    }

    /**
     * Synchronized on this instance; the delegate is the LinkedHashSet created for kind 15.
     */
    @Synchronized
    open fun removeRoute(route: Route) {
        (delegate as LinkedHashSet<Route>).remove(route)
    }

    open fun createNodeInfo(virtualViewId: Int): u2.g_2? {
        return null
    }

    /**
     * commit() writes synchronously. The Context constructor calls this under the same lock it
     * uses to read the preferences.
     */
    @Synchronized
    open fun clearAll() {
        (delegate as SharedPreferences).edit().clear().commit()
    }

    // Pushes the balanced parts of the rope onto the stack, joining smaller trees as it goes.
    open fun balance(root: ByteString) {
        // Pieces for which v() is true are placed directly; anything else must be a rope node g_2,
        // whose left child Z and right child j0 are balanced in that order.
        if (root.v()) {
            val size = root.size()
            val minLengths = kotlin.reflect.jvm.internal.impl.protobuf.g_2.n0
            // On a miss, binarySearch returns -(insertion)-1. Adding 1 and negating, then
            // subtracting 1, gives insertion-1, the last entry below size. For example, insertion
            // point 3 gives -4, then -3, then 2. An exact hit keeps its own index.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // Reading depth+1 requires the table to have an entry past the found depth.
            val binEnd = minLengths[depth + 1]
            val stack = delegate as Stack<ByteString>
            // A top piece shorter than the next bound is merged. Pieces shorter than binStart are
            // popped and joined on the left, the result is concatenated with root, and merging
            // continues upward.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengths[depth]
                var newTree: ByteString = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = kotlin.reflect.jvm.internal.impl.protobuf.g_2(left, newTree)
                }
                var tree = kotlin.reflect.jvm.internal.impl.protobuf.g_2(newTree, root)
                while (!stack.isEmpty()) {
                    val lengths = kotlin.reflect.jvm.internal.impl.protobuf.g_2.n0
                    // The new tree's length Y picks the bound that the next stack entry must reach
                    // to stop merging.
                    var treeDepth = Arrays.binarySearch(lengths, tree.Y)
                    if (treeDepth < 0) {
                        treeDepth++
                        treeDepth = -treeDepth - 1
                    }
                    treeDepth++
                    val limit = lengths[treeDepth]
                    // A stack entry at least as long as that bound ends merging, which keeps
                    // longer pieces lower in the stack.
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    tree = kotlin.reflect.jvm.internal.impl.protobuf.g_2(left, tree)
                }
                stack.push(tree)
                return
            }
            // The top is long enough, or the stack is empty, so root is pushed unmerged.
            stack.push(root)
        } else {
            if (root !is kotlin.reflect.jvm.internal.impl.protobuf.g_2) {
                val type = root.javaClass.toString()
                throw IllegalArgumentException("Has a new type of ByteString been created? Found " + type)
            }
            val rope = root
            balance(rope.Z)
            balance(rope.j0)
        }
    }

    open fun findFocus(focus: Int): u2.g_2? {
        return null
    }

    open fun getConfig(): f3.a_2? {
        return null
    }

    open fun getFailure(): j3.b_2 {
        return delegate as j3.b_2
    }

    open fun getUuid(): UUID {
        return Z2.g_2.a
    }

    open fun getState(): Int {
        return 1
    }

    /**
     * Returns field m of the layout info from g().
     */
    override fun a(): Int {
        return (delegate as y_2).g().m
    }

    /**
     * Gets a transport from the provider and asks it for a named, JSON-encoded channel whose
     * transformer is e_2 built on this instance. The event is then sent wrapped with
     * G7.d_2.DEFAULT.
     */
    open fun sendSessionEvent(event: F_2) {
        val transport = (delegate as X9.b_2).get() as G7.g_2
        val encoding = G7.c_2("json")
        val transformer = e_2(this, 22)
        (transport as J7.p_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).p0(G7.a_2(event, G7.d_2.DEFAULT, null), A.g_2(14))
    }

    /**
     * Always returns "latn", whatever the locale.
     */
    override fun b(localeObject: l6.b_2<*>): String {
        return "latn"
    }

    open fun reset() {
    }

    /**
     * The DateFormat set by n() accepts a Number as epoch milliseconds. C() can then label each
     * attribute run of the returned iterator.
     */
    override fun c(value: Double): AttributedCharacterIterator {
        return (delegate as DateFormat).formatToCharacterIterator(value)
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle): Boolean {
        return false
    }

    override fun clear() {
    }

    /**
     * A null delegate, as left by the no-argument constructor, is skipped.
     */
    override fun close() {
        val client = delegate as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * The fraction is truncated: 1500.9 is formatted as 1500 milliseconds.
     */
    override fun d(value: Double): String {
        return (delegate as DateFormat).format(Date(value.toLong()))
    }

    // Walks the list that belongs to the definition until it is back at its head.
    open fun traverse(definition: mj.a_2) {
        // A null head means nothing is stored for the definition. Otherwise X.get(head) gives the
        // first node, and h() is followed until the head is reached again.
        val head = (delegate as qj.a_2).a(definition) as Rk.j?
        if (head != null) {
            var current = Rk.k_2.X.get(head) as Rk.k_2
            while (current != head) {
                current = current.h()
            }
        }
    }

    override fun e(): Boolean {
        return false
    }

    open fun detach(dispatcher: d_2) {
    }

    override fun f(): Long {
        return 0L
    }

    open fun accepts(name: String): Boolean {
        return false
    }

    override fun g(): Int {
        val item = ((delegate as y_2).g().j as List<g_2>).firstOrNull()
        // Returns the index of the first listed item, or 0 when the list is empty.
        return if (item != null) (item as m0.q_2).a else 0
    }

    open fun updateSelection(coordinates: E_2, position: Long, isStart: Boolean, adjustment: q0_2) {
        // L.a is called with both extra flags false. D1.L.b on its result chooses Cursor mode over
        // Selection mode, and that mode is applied with n().
        val mode = if (D1.L.b(L.a(delegate as L, coordinates, position, isStart, false, adjustment, false))) T_2.Cursor else T_2.Selection
        (delegate as L).n(mode)
    }

    override fun get(): Any {
        // Reads j0 and passes it to Al.a_2.B before returning the same reference.
        val value = (delegate as ea.s_2).j0 as X9.b_2
        Al.a_2.B(value)
        return value
    }

    override fun h(value: Long) {
    }

    @Throws(C6.j::class)
    override fun i(localeObject: l6.b_2<*>): String {
        // Returns the ID of the default time zone of a Calendar built for the locale.
        return Calendar.getInstance(localeObject.g() as Locale).timeZone.id
    }

    override fun j(start: s_2, end: s_2, velocity: s_2): Long {
        return (delegate as O0_2).j(start, end, velocity)
    }

    override fun k(menu: o.l_2, item: MenuItem): Boolean {
        return false
    }

    override fun l(listener: C8.d_2) {
        // Passes the stored LocationResult to the listener.
        listener.b(delegate as LocationResult)
    }

    @Throws(C6.j::class)
    override fun m(localeObject: l6.b_2<*>): String {
        // Returns the toString() of the calendar held by a short date format for the locale.
        return DateFormat.getDateInstance(3, localeObject.g() as Locale).calendar.toString()
    }

    @Throws(C6.j::class)
    override fun n(
        localeObject: l6.b_2<*>,
        calendar: String,
        numberingSystem: String,
        matcher: l6.p_2?,
        weekday: h_2?,
        year: l6.q_2?,
        month: l6.m_2?,
        day: l6.g_2?,
        hour: l6.j?,
        minute: l6.l_2?,
        second: l6.n_2?,
        timeZoneName: o_2?,
        hourCycle: l6.k_2?,
        timeZone: String
    ) {
        // Empty strings add no extension. Otherwise "ca" (calendar) and "nu" (numbering system)
        // are set on the locale object before any format is built.
        if (calendar.isNotEmpty()) {
            val list = ArrayList<String>()
            list.add(calendar)
            localeObject.f("ca", list)
        }
        if (numberingSystem.isNotEmpty()) {
            val list = ArrayList<String>()
            list.add(numberingSystem)
            localeObject.f("nu", list)
        }
        // Only year, month, day, hour, minute and second decide the format style; the other
        // parameters are not read here. A month alone gives a date format, and an hour alone gives
        // a time format.
        val hasDate = !(year == null && month == null && day == null)
        val hasTime = !(hour == null && minute == null && second == null)
        if (hasDate && hasTime) {
            delegate = DateFormat.getDateTimeInstance(0, 0, localeObject.g() as Locale)
        } else if (hasDate) {
            delegate = DateFormat.getDateInstance(0, localeObject.g() as Locale)
        } else if (hasTime) {
            delegate = DateFormat.getTimeInstance(0, localeObject.g() as Locale)
        }
        // With none of the six fields set, the delegate is not replaced and must already be a
        // DateFormat. An unknown zone ID gives GMT.
        val zone = TimeZone.getTimeZone(timeZone)
        (delegate as DateFormat).timeZone = zone
    }

    override fun o(start: s_2, end: s_2, velocity: s_2): s_2 {
        return (delegate as O0_2).o(start, end, velocity)
    }

    override fun onCanceled() {
        val callback = delegate as e8.l_2
        try {
            val binder: D_2 = callback as N_2
            // Flag 1 makes the transaction one-way. The parcel is recycled in finally, even if
            // transact throws.
            val parcel = binder.D()
            try {
                binder.e.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
            return
        } catch (e: RemoteException) {
            // The remote side is gone; nothing to notify.
            return
        }
    }

    override fun onFailure(e: Throwable) {
        // Stops the failed session, then every session listed before it in the registry, and stops
        // iterating at itself. Finally it removes the session from the registry set while holding
        // registry.b.
        val session = delegate as m0_2
        session.q()
        session.u.r()
        val registry = session.b
        for (other in registry.f() as ArrayList<m0_2>) {
            if (other === session) {
                break
            }
            other.q()
            other.u.r()
        }
        synchronized(registry.b) {
            (registry.e as LinkedHashSet<Any?>).remove(session)
            return
        }
    }

    override fun onSuccess(result: Any?) {
    }

    // Maps Ctrl, Shift and Alt key chords to command codes, else asks the wrapped mapping.
    override fun p(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        // Shift+Ctrl is checked first, so such chords never reach the Ctrl-only branch. Alt is
        // checked only without Ctrl or Shift. Key o0_2.i gives 35 with Ctrl+Shift and 4 with Ctrl
        // alone.
        if (shiftPressed && event.isCtrlPressed) {
            val key = Z5.l_2.f(event.keyCode)
            if (m1.a_2.a(key, o0_2.i)) {
                command = 35
            } else if (m1.a_2.a(key, o0_2.j)) {
                command = 36
            } else if (m1.a_2.a(key, o0_2.k)) {
                command = 38
            } else if (m1.a_2.a(key, o0_2.l)) {
                command = 37
            }
        } else if (event.isCtrlPressed) {
            val key = Z5.l_2.f(event.keyCode)
            if (m1.a_2.a(key, o0_2.i)) {
                command = 4
            } else if (m1.a_2.a(key, o0_2.j)) {
                command = 3
            } else if (m1.a_2.a(key, o0_2.k)) {
                command = 6
            } else if (m1.a_2.a(key, o0_2.l)) {
                command = 5
            } else if (m1.a_2.a(key, o0_2.c)) {
                command = 20
            } else if (m1.a_2.a(key, o0_2.t)) {
                command = 23
            } else if (m1.a_2.a(key, o0_2.s)) {
                command = 22
            } else if (m1.a_2.a(key, o0_2.h)) {
                command = 43
            }
        } else if (event.isShiftPressed) {
            val key = Z5.l_2.f(event.keyCode)
            if (m1.a_2.a(key, o0_2.o)) {
                command = 41
            } else if (m1.a_2.a(key, o0_2.p)) {
                command = 42
            }
        } else if (event.isAltPressed) {
            val key = Z5.l_2.f(event.keyCode)
            if (m1.a_2.a(key, o0_2.s)) {
                command = 24
            } else if (m1.a_2.a(key, o0_2.t)) {
                command = 25
            }
        }
        // 0 means no chord matched, and only then is the wrapped mapping asked.
        return if (command == 0) (delegate as X).p(event) else command
    }

    override fun q(value: k_2) {
    }

    override fun r(first: Int, second: Int) {
        (delegate as y_2).j(first, second)
    }

    /**
     * Serializes each cookie with cookieToString(cookie, true) and stores all of them under one
     * Set-Cookie entry.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieStrings = ArrayList<String>()
        for (cookie in cookies) {
            cookieStrings.add(cookieToString(cookie, true))
        }
        val headers = mapOf("Set-Cookie" to cookieStrings)
        try {
            (delegate as CookieHandler).put(url.toUri(), headers)
        } catch (e: IOException) {
            // A failed save is only logged, and those cookies are not stored.
            Platform.get().log("Saving cookies failed for " + url.resolve("/...")!!, 5, e)
        }
    }

    /**
     * The selection is fixed as "query = ?", so the first selectionArgs entry binds to it. A null
     * client or a RemoteException yields null.
     */
    override fun t(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val client = delegate as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun u(time: Long, start: s_2, end: s_2, velocity: s_2): s_2 {
        return (delegate as O0_2).u(time, start, end, velocity)
    }

    override fun v(value: k_2?) {
        val model = delegate as hl.k_2
        // Builds a new state from the current k0 value with Z5.l_2.q. The converted value, or null
        // when value is null, is passed in, and the result is written back to k0.
        val state = Z5.l_2.q(model.k0.value, null, 0L, if (value != null) U4.s_2.h(value, model.Y.a, 1) else null, 3)
        model.k0.value = state
    }

    override fun w(value: Int) {
    }

    override fun x(): Int {
        // E() subtracts this value after scaling the index difference.
        return (delegate as y_2).d.c.d()
    }

    override fun y(key: e5.a_2): Boolean {
        return false
    }

    override fun z(key: e5.a_2, value: k_2, map: Map<*, *>, time: Long) {
        (delegate as H9.a_2).j(key, value, map, time)
    }

    /**
     * Opens the preferences and, on first run, creates a marker file in the no-backup directory,
     * which Android does not restore from backup. A newly created marker alongside non-empty
     * preferences means the data was restored, so the preferences are cleared.
     */
    constructor(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file appeared in the meantime, and the
                // check is then skipped.
                if (file.createNewFile()) {
                    // Locks this, matching the lock clearAll() holds while clearing.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearAll()
                    }
                }
            } catch (e: IOException) {
                // IO failures are logged only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(kind: Int) {
        // The integer picks the delegate type. The default Stack serves balance(), and kind 15's
        // set serves removeRoute(). Kind 21 passes this instance to a class chosen by SDK level
        // 26.
        when (kind) {
            14 -> delegate = qj.a_2()
            15 -> delegate = LinkedHashSet<Any?>()
            16 -> delegate = I8.E_2(11)
            21 -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = u2.i_2(this)
                } else {
                    delegate = u2.h_2(this)
                }
            }
            else -> delegate = Stack<Any?>()
        }
    }

    constructor(first: Float, second: Float, vector: s_2?) {
        // A non-null vector selects S_2 with it, and null selects z_2. Either one is wrapped in
        // the O0_2 that L, j, o and u forward to.
        val animations: t_2 = if (vector != null) S_2(first, second, vector) else z_2(first, second)
        delegate = O0_2(animations)
    }

    /**
     * Leaves delegate null; of the forwarding methods, only close() and t() check for null.
     */
    constructor()
}
