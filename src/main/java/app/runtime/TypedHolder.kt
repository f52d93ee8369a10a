/*
 * Adapts one object to many unrelated callback and provider interfaces by keeping a role number in
 * kind and a working object in value. Each interface method casts value to the type it needs and
 * forwards the call. Each constructor picks the role and builds or stores that object, for example
 * a fling calculator from a screen density, or a splash controller or camera wrapper chosen by SDK
 * level. Among the methods, only the two menu callbacks branch on kind; every other method assumes
 * value already holds its type and fails at the cast otherwise. value is mutable: setLocale
 * replaces it with a collator, and checkThreadOwner fills it with a thread on first use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.runtime

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.W_2
import com.facebook.react.uimanager.events.h_2
import com.facebook.react.uimanager.events.c
import com.google.firebase.perf.metrics.Trace
import com.ok.intl.WubaMainActivity
import com.ok.intl.feature.im.chat.ChatPageParams
import com.dortefen.service.api.im.WBMessage
import java.io.IOException
import java.net.Socket
import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import app.lambdas.t_2 as AnimationSpecs
import app.lambdas.DecaySpec
import app.lambdas.FloatSpec
import app.lambdas.SpringFloatSpec
import app.menu.MenuCallback
import app.menu.MenuModel
import app.menu.SubMenuModel
import app.actionmenu.ActionPresenter
import app.compat.CompatDelegate
import app.compat.PanelState
import app.imageloader.ImageRequestListener
import app.imageloader.ImageRequest
import app.imageloader.ErrorResult
import app.imageloader.SuccessResult
import app.collation.StringComparator
import app.collation.LocaleSource
import app.collation.ComparatorConfig
import app.collation.Strength
import app.collation.LocaleSpec
import app.errors.CollationException
import app.video.FrameListener
import app.video.VideoRenderer
import app.playback.FirstFrameTask
import app.sync.ClientCall
import app.zoom.TransitionController
import app.ui.util.FlingTarget
import app.shared.RequestOptionBuilder
import app.shared.PointerEventData
import app.camera.CameraTraits
import app.camera.DeviceAccessV28
import app.camera.DeviceAccessV24
import app.concurrent.HandlerRef
import app.fling.FlingMath
import app.fling.FlingConstants
import app.fling.FlingDefaults
import app.fling.SplineCurve
import app.unit.ScreenDensity
import app.collection.LongMap
import app.pointer.RawPointerEvent
import app.pointer.PointerSnapshot
import app.pointer.PointerChange
import app.pointer.PositionMapper as MultiRoleHelper
import app.pointer.PointerFrame as ResourceBridge
import app.bridge.Delegate
import app.bridge.ObjectPair
import app.binding.DelegateSlot
import app.listener.SlotListener
import app.chat.retry.ChatViewModel
import app.chat.retry.SessionCollectLambda
import app.notify.CoroutineBuilders
import app.image3.ImageLoadEvent
import app.image3.ReactImageView
import app.text.EntryJoiner
import app.check.Checks
import app.perfproto.TraceRecord
import app.counters.NamedCounter
import app.sessions.SessionInfo
import app.connection.PooledConnections
import app.connection.PooledConnection
import app.io.IoUtils
import app.tasks.TaskScheduler
import app.focus.ViewRunnable
import app.remote.RemoteClient
import app.remote.ResultBinder
import app.remote.RemoteService
import app.remote.ParcelWriter
import app.remote.RemoteApi
import app.base.BaseClient
import app.completion.Completion
import app.request.RemoteRequest
import app.settings.AppSettings
import app.modules.SettingsModule
import app.inject.InjectChecks
import app.splash.SplashController
import app.splashv31.SplashControllerV31
import app.lazy.IntervalList
import app.items.ItemContent
import app.items.ItemState

class TypedHolder : AnimationSpecs, DecaySpec, MenuCallback, Provider<Any?>, ImageRequestListener,
    StringComparator, FrameListener, ClientCall, TransitionController, FlingTarget {
    /**
     * Role number fixed at construction; the menu callbacks read it to tell a CompatDelegate (4)
     * from an ActionPresenter (any other value).
     */
    val kind: Int
    /**
     * Working object for the current role; setLocale replaces it and checkThreadOwner sets it on
     * first call, so it is not fixed after construction.
     */
    var value: Any? = null

    /**
     * Leaves value null, which getStrength reports as Strength.LOCALE and checkThreadOwner treats
     * as not yet bound to a thread.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
        this.value = null
    }

    /**
     * Wraps an existing object under the given role without building anything; buildTraceRecord
     * and obtainItemInfo use this form with kinds 11 and 21.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.value = obj
    }

    /**
     * Keeps only the request, which accept later writes into a parcel; the api argument is not
     * stored.
     */
    constructor(api: RemoteApi, request: RemoteRequest) {
        this.kind = 20
        this.value = request
    }

    /**
     * Builds the fling calculator that the zoom and duration methods use, from the shared friction
     * default and the given density.
     */
    constructor(density: ScreenDensity) {
        this.kind = 1
        this.value = FlingMath(FlingDefaults.friction, density)
    }

    /**
     * Installs the splash controller during construction, using the API 31 variant on Android 12
     * and later and the older controller below that; install runs before the controller is stored
     * in value.
     */
    constructor(activity: WubaMainActivity) {
        this.kind = 17
        val controller: SplashController
        if (Build.VERSION.SDK_INT >= 31) {
            controller = SplashControllerV31(activity)
        } else {
            controller = SplashController(activity)
        }
        controller.install()
        this.value = controller
    }

    /**
     * Builds an empty container chosen by kind: 14 gives a LongMap, 23 gives a HashSet, and any
     * other kind gives a connection pool on the shared scheduler with minutes as its time unit.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> value = LongMap(null)
            23 -> value = HashSet<Any?>()
            else -> {
                val unit = TimeUnit.MINUTES
                value = PooledConnections(TaskScheduler.shared, unit)
            }
        }
    }

    /**
     * Wraps the camera device by SDK level: 28 and above gets the V28 accessor without the
     * handler, 24 to 27 gets the V24 accessor with the handler, and older versions get a plain
     * pair of device and handler.
     */
    constructor(device: CameraDevice, handler: Handler) {
        this.kind = 26
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            // Only this branch checks the device with requireNonNull, so a null device throws
            // NullPointerException here; the other branches pass it through as given.
            value = DeviceAccessV28(Objects.requireNonNull(device), null)
        } else if (sdk >= 24) {
            value = DeviceAccessV24(device, HandlerRef(handler, 16))
        } else {
            value = ObjectPair(device, HandlerRef(handler, 16))
        }
    }

    /**
     * Stores a spring spec built from the two parameters; get(index) returns this same spec for
     * every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        this.kind = 3
        this.value = SpringFloatSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * For kind 4, finds the panel whose menu is the root of the closing menu and closes it. Any
     * other kind closes a submenu's root first and then forwards the close to the presenter's
     * callback.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            4 -> {
                val menu3 = menu.getRootMenu()
                // A menu that is not its own root is a submenu, and panels are matched against the
                // root menu, never against the submenu itself.
                val closingSubMenu = (menu3 !== menu)
                val menu2 = if (closingSubMenu) menu3 else menu
                val delegate = value as CompatDelegate
                val panels = delegate.panels
                // A null panels array gives a count of zero, so the loop is skipped and nothing is
                // closed.
                val count = panels?.size ?: 0
                var panel: PanelState? = null
                for (i in 0 until count) {
                    val candidate = panels[i]
                    if (candidate != null && candidate.menu === menu2) {
                        panel = candidate
                        break
                    }
                }
                if (panel != null) {
                    // For a submenu, the panel is first reported closed with the root menu and
                    // then closed with true. For a root menu, the caller's allMenusAreClosing flag
                    // is passed through unchanged.
                    if (closingSubMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, menu3)
                        delegate.closePanel(panel, true)
                    } else {
                        delegate.closePanel(panel, allMenusAreClosing)
                    }
                }
            }
            else -> {
                // A submenu first closes the root of its parent menu, passing false, before the
                // callback hears of the close; a null callback skips the forward.
                if (menu is SubMenuModel) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback = (value as ActionPresenter).callback
                callback?.onCloseMenu(menu, allMenusAreClosing)
            }
        }
    }

    /**
     * Kind 4 always returns true and notifies the window callback only when a root menu opens
     * while an action bar exists and the delegate is not destroyed. Other kinds return the
     * callback's answer, or false when the submenu is the presenter's own menu or no callback is
     * set.
     */
    override fun onSubMenuSelected(subMenu: MenuModel): Boolean {
        return when (kind) {
            4 -> {
                if (subMenu === subMenu.getRootMenu()) {
                    val a = value as CompatDelegate
                    if (a.hasActionBar) {
                        val cb = a.window.callback
                        if (cb != null && !a.destroyed) {
                            cb.onMenuOpened(108, subMenu)
                        }
                    }
                }
                true
            }
            else -> {
                val presenter = value as ActionPresenter
                var handled = false
                if (subMenu !== presenter.menu) {
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.onSubMenuSelected(subMenu)
                    }
                }
                handled
            }
        }
    }

    /**
     * Zoom range for the camera: minimum 0 and default 1 are fixed, and resetZoom does nothing.
     */
    override fun getMinZoom(): Float = 0f

    /**
     * Reads the camera's maximum digital zoom. A missing value becomes 1 and anything lower is
     * raised to 1, so 0.5 is returned as 1 while 4.0 stays 4.0.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (value as CameraTraits).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float? ?: 1f
        return maxZoom.coerceAtLeast(1f)
    }

    override fun getDefaultZoom(): Float = 1f

    override fun resetZoom() {
    }

    /**
     * A zero delta returns false without touching the scroller. Otherwise any running scroll is
     * aborted before the fling starts, and the float is truncated toward zero, so 2.9 becomes 2
     * and -3.7 becomes -3.
     */
    override fun scrollByDelta(dx: Float): Boolean {
        if (dx == 0f) return false
        stopScrolling()
        val y = dx.toInt()
        (value as NestedScrollView).fling(y)
        return true
    }

    override fun stopScrolling() {
        (value as NestedScrollView).mScroller.abortAnimation()
    }

    override fun getScrollFactor(): Float {
        // Returns the view's vertical scroll factor with its sign flipped.
        return -(value as NestedScrollView).verticalScrollFactorCompat
    }

    override fun onLoadFailed(source: ImageRequest) {
        (value as ReactImageView).dispatchStatus(3)
    }

    override fun onLoadStart(source: ImageRequest) {
        (value as ReactImageView).dispatchStatus(4)
    }

    /**
     * Emits a load event with the source URI, the view id and the image's pixel width and height,
     * and then dispatches status 3. The URI is null when the view has no image source.
     */
    override fun onDataLoaded(source: ImageRequest, data: SuccessResult) {
        (value as ReactImageView).apply {
            val holder = imageSource
            val uri = if (holder != null) holder.second as String? else null
            val (width, height) = data.image.let { Pair(it.imageWidth(), it.imageHeight()) }
            (eventEmitter as h_2).c(ImageLoadEvent(uri, id, 2, width, height))
            dispatchStatus(3)
        }
    }

    /**
     * Dispatches two statuses in turn, 1 and then 3, on the same view.
     */
    override fun onError(result: ErrorResult) {
        (value as ReactImageView).apply {
            dispatchStatus(1)
            dispatchStatus(3)
        }
    }

    /**
     * Pulls the settings from the module and passes them to InjectChecks.requireProvided before
     * returning them.
     */
    override fun get(): Any {
        val settings = (value as SettingsModule).settings as AppSettings
        InjectChecks.requireProvided(settings)
        return settings
    }

    /**
     * Returns the spring spec stored by the two-float constructor; the index is not read.
     */
    override fun get(index: Int): FloatSpec = value as SpringFloatSpec

    /**
     * Needs setLocale to have run first, since it compares with the collator that call stores in
     * value.
     */
    override fun compareStrings(a: String, b: String): Int =
        (value as RuleBasedCollator).compare(a, b)

    /**
     * Validation runs before value changes, so a spec that fails validation leaves the previous
     * collator in place. On success the locale's collator replaces value and this is returned for
     * chaining.
     */
    @Throws(CollationException::class)
    override fun setLocale(locale: LocaleSource): StringComparator {
        val spec = locale as LocaleSpec
        spec.validate()
        val collator = Collator.getInstance(spec.locale)
        value = collator as RuleBasedCollator
        return this
    }

    /**
     * Maps the collator's strength back to a Strength: a null collator gives LOCALE, PRIMARY gives
     * BASE, SECONDARY gives ACCENT, and TERTIARY or IDENTICAL fall through to VARIANT.
     */
    override fun getStrength(): Strength {
        val collator = value as RuleBasedCollator?
        if (collator != null) {
            when (collator.strength) {
                Collator.PRIMARY -> return Strength.BASE
                Collator.SECONDARY -> return Strength.ACCENT
            }
        } else {
            return Strength.LOCALE
        }

        return Strength.VARIANT
    }

    /**
     * Ordinals 0 and 2 both select PRIMARY, 1 selects SECONDARY and 3 selects TERTIARY. Any other
     * ordinal leaves the collator unchanged but still returns this.
     */
    override fun setStrength(strength: Strength): StringComparator {
        // Collator strength chosen by the position of the constant in Strength.
        when (strength.ordinal) {
            0 -> (value as RuleBasedCollator).strength = Collator.PRIMARY
            1 -> (value as RuleBasedCollator).strength = Collator.SECONDARY
            2 -> (value as RuleBasedCollator).strength = Collator.PRIMARY
            3 -> (value as RuleBasedCollator).strength = Collator.TERTIARY
        }
        return this
    }

    /**
     * Writes the remaining map entries as key=value pairs joined by the joiner's separator, with
     * nothing before the first pair or after the last. An empty iterator appends nothing. For
     * entries a to 1 and b to 2 with separator ", ", it appends a=1, b=2. Every element must be a
     * Map.Entry.
     */
    @Throws(IOException::class)
    fun appendEntries(sw: StringBuilder, iter: Iterator<*>) {
        if (iter.hasNext()) {
            val entry = iter.next() as Map.Entry<*, *>
            val builder = value as EntryJoiner
            val builder1 = StringBuilder()
            var next = entry.key
            val key = EntryJoiner.toText(next)
            builder1.append(key)
            builder1.append('=')
            // This local named value shadows the holder's value property for the rest of the
            // block, which is why the joiner is read into builder before this line.
            val value = EntryJoiner.toText(entry.value)
            builder1.append(value)
            val str = builder1.toString()
            sw.append(str)
            while (iter.hasNext()) {
                val next2 = iter.next() as Map.Entry<*, *>
                sw.append(builder.separator)
                val builder1 = StringBuilder()
                val next3 = next2.key
                val key1 = EntryJoiner.toText(next3)
                builder1.append(key1)
                builder1.append('=')
                val value1 = EntryJoiner.toText(next2.value)
                builder1.append(value1)
                val str2 = builder1.toString()
                sw.append(str2)
            }
        }
    }

    // Binds to the first calling thread and asserts that later calls come from it.
    fun checkThreadOwner() {
        val currentThread = Thread.currentThread()
        if (value as Thread? == null) value = currentThread
        // Once a thread is stored, any call from a different thread fails this check, so the
        // holder stays bound to its first caller.
        Checks.checkState(value as Thread? === currentThread)
    }

    /**
     * Copies the trace's name, start time, duration, counters, subtraces, attributes and sessions
     * into a new record. Each subtrace is handled recursively by wrapping it in a fresh holder of
     * kind 11.
     */
    fun buildTraceRecord(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((value as Trace).j0)
        builder.setStartMicros((value as Trace).q0.X)
        val trace = value as Trace
        builder.setDurationMicros(trace.q0.b(trace.r0))
        // Each counter is written with its count read once, at build time.
        for (counter in (value as Trace).k0.values as Collection<NamedCounter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (value as Trace).n0 as ArrayList<Trace>
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                builder.addSubtrace(TypedHolder(subtrace, 11).buildTraceRecord())
            }
        }
        val attributes: Map<String, String> = (value as Trace).attributes
        // Attributes and, below, sessions are written straight into builder.instance, so each of
        // those writes is preceded by copyOnWrite.
        builder.copyOnWrite()
        TraceRecord.mutableAttributes(builder.instance as TraceRecord).putAll(attributes)
        val owner = value as Trace
        // The session list is copied under its own lock with null entries dropped, so sessions
        // added by other threads during the copy cannot reach the record. The copy is then made
        // read-only.
        val list = synchronized(owner.m0) {
            val list1 = ArrayList<Any?>()
            for (session in owner.m0 as List<SessionInfo?>) {
                if (session != null) {
                    list1.add(session)
                }
            }
            Collections.unmodifiableList(list1)
        }
        val sessions = SessionInfo.buildSorted(list)
        // buildSorted can return null, in which case no sessions are added.
        if (sessions != null) {
            val list1 = Arrays.asList(*sessions)
            builder.copyOnWrite()
            TraceRecord.addAllSessions(builder.instance as TraceRecord, list1)
        }
        return builder.build() as TraceRecord
    }

    // Closes and removes every connection that has no calls.
    fun evictAll() {
        val pool = value as PooledConnections
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as PooledConnection
            // Emptiness is checked and the connection removed while holding its lock, so no call
            // can attach between the check and the removal. The socket is closed only after the
            // lock is released.
            val socketToClose: Socket? = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    connection.noNewExchanges = true
                    connection.socket!!
                } else {
                    null
                }
            }
            if (socketToClose != null) {
                IoUtils.closeQuietly(socketToClose)
            }
        }
        // Once the pool is empty, its queued cleanup work is cancelled; a pool that still holds
        // busy connections keeps it.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }

    /**
     * Positions that are negative or at least the list size return false. Otherwise the position
     * becomes an index within its interval before that interval's state provider is asked: for an
     * interval starting at 10, position 13 asks for index 3. A missing provider also gives false.
     */
    fun isItemChecked(position: Int): Boolean {
        var checked = false
        if (position >= 0) {
            val list = value as IntervalList
            if (position < list.size) {
                val interval = list.intervalAt(position)
                val content = interval.content as ItemContent
                val localIndex = position - interval.startIndex
                val provider = content.stateProvider
                if (provider != null && provider.invoke(localIndex) === ItemState.CHECKED) {
                    checked = true
                }
            }
        }
        return checked
    }

    /**
     * Stores the delegate, tells each waiting listener it is ready in list order, and then empties
     * the list so no listener is notified twice. pending is cleared last.
     */
    fun setCallback(cb: Delegate) {
        (value as DelegateSlot).let {
            it.delegate = cb
            for (listener in it.listeners as LinkedList<*>) {
                (listener as SlotListener).onReady()
            }
            (it.listeners as LinkedList<*>).clear()
            it.pending = null
        }
    }

    override fun onVideoSizeChanged(w: RequestOptionBuilder) {
    }

    /**
     * Builds one frame's changes by pairing each raw pointer with the snapshot kept from the
     * previous frame in value's LongMap, keyed by pointer id. A pointer with no snapshot reports
     * its own uptime and position as previous, with previous down false. Snapshots are kept only
     * while a pointer is down, so the next press of that id starts fresh.
     */
    fun buildFrameMetadata(frame: ResourceBridge, stats: MultiRoleHelper): PointerEventData {
        val inArray = frame.pointers as ArrayList<*>

        // Sized to the pointer count, this new map is what the frame returns, while the LongMap in
        // value persists across frames.
        val mapBuilder = LongMap(inArray.size)
        val count = inArray.size

        for (index in 0 until count) {
            val info = inArray[index] as RawPointerEvent
            val mapBuilder2 = value as LongMap
            val previous = mapBuilder2.get(info.id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousUptime = info.uptime
                previousPosition = info.position
                previousDown = false
            } else {
                // The snapshot keeps the screen position, so it goes through stats.toLocal to
                // match the form of info.position.
                previousPosition = stats.toLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }

            mapBuilder.put(
                PointerChange(
                    info.id,
                    info.uptime,
                    info.position,
                    info.down,
                    info.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    info.type,
                    info.historical,
                    info.scrollDelta,
                    info.originalPosition
                ),
                info.id
            )

            if (info.down)
                mapBuilder2.put(PointerSnapshot(info.uptime, info.positionOnScreen, info.down), info.id)
            else
                mapBuilder2.remove(info.id)
        }

        val mapBuilder1 = PointerEventData(mapBuilder, frame)
        return mapBuilder1
    }

    /**
     * These three return this without changing any state.
     */
    override fun withConfig(config: ComparatorConfig?): StringComparator = this

    override fun setFocusable(focusable: Boolean): StringComparator = this

    override fun setTouchable(touchable: Boolean): StringComparator = this

    /**
     * Picks a view to act on. When in edit mode or when it is a text editor, the held view
     * requests focus and is used itself; otherwise the focused view in its tree is used, and
     * failing that the root's content view. The runnable is posted only if the chosen view's
     * window has focus, and a null held view does nothing.
     */
    fun requestFocusIfVisible() {
        (value as View?)?.run {
            var v: View?
            if (isInEditMode || onCheckIsTextEditor()) {
                requestFocus()
                v = this
            } else {
                v = rootView.findFocus()
            }
            if (v == null) {
                v = rootView.findViewById(android.R.id.content)
            }
            if (v != null && v.hasWindowFocus()) {
                v.post(ViewRunnable(v, 3))
            }
        }
    }

    /**
     * Removes every message with the given tempId using a compare-and-set retry loop, so a removal
     * racing another update is not lost. A null or empty tempId changes nothing. For tempIds a, b,
     * a, deleting a leaves only b.
     */
    fun onMessageDeleted(tempId: String?) {
        Log.d("ChatMessageViewModel", "onMessageDeleted->tempId=$tempId,msgId=null")
        (value as ChatViewModel).messages.run {
            if (tempId != null && tempId.isNotEmpty()) {
                do {
                    // The list is re-read on each retry, so the filter always runs on the list
                    // another writer may have just replaced.
                    val current = value
                    val remaining = (current as List<*>).filter { (it as WBMessage).tempId != tempId }
                } while (!compareAndSet(current, remaining))
            }
        }
    }

    /**
     * Logs the message show with the current talk id, or an empty string when no page params are
     * set, before adding the message.
     */
    fun onMessageAdded(message: WBMessage) {
        Log.d(
            "ChatMessageViewModel",
            "onMessageAdded->tempId=${message.tempId},msgId=${message.msgId}"
        )
        (value as ChatViewModel).run {
            msgShowLog.logMsgShow(
                (pageState.params.value as ChatPageParams?)?.talkId ?: "",
                message.msgId,
                message.sendUserId
            )
            ChatViewModel.addMessage(this, message)
        }
    }

    /**
     * Adds the message first and then starts a SessionCollectLambda coroutine through
     * CoroutineBuilders.launch for this view model.
     */
    fun onMessageSending(message: WBMessage) {
        Log.d(
            "ChatMessageViewModel",
            "onMessageSending->tempId=${message.tempId},msgId=${message.msgId}"
        )
        (value as ChatViewModel).run {
            ChatViewModel.addMessage(this, message)
            CoroutineBuilders.launch(W_2.i(this), null, null, SessionCollectLambda(this, null), 3)
        }
    }

    /**
     * Does nothing without a display surface. Otherwise it posts a FirstFrameTask stamped with the
     * current elapsed realtime when eventDispatcher.X is a non-null Handler. In either case it
     * marks the first frame as rendered.
     */
    override fun renderFirstFrame() {
        (value as VideoRenderer).run {
            displaySurface?.let {
                val handler = eventDispatcher.X as Handler?
                if (handler != null) {
                    handler.post(FirstFrameTask(eventDispatcher, it, SystemClock.elapsedRealtime()))
                }
                renderedFirstFrame = true
            }
        }
    }

    /**
     * Calls updateDroppedBufferCounters with 0 and 1, but only while a display surface is set.
     */
    override fun onFrameDropped() {
        (value as VideoRenderer).run {
            if (displaySurface != null) {
                updateDroppedBufferCounters(0, 1)
            }
        }
    }

    /**
     * Distance along a spline: scale times exp(rate / (rate - 1) times deceleration), where
     * deceleration comes from the calculator for this offset and scale is friction times the
     * physical coefficient. The result takes the sign of offset and is added to zoom, so an offset
     * of 0 returns zoom unchanged.
     */
    override fun zoomToOffset(zoom: Float, offset: Float): Float {
        val calculator = value as FlingMath
        val deceleration = calculator.splineDeceleration(offset)
        val rate = FlingConstants.decelerationRate.toDouble()
        val scale = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(offset) * distance + zoom
    }

    /**
     * Converts nanoseconds to whole milliseconds, for example 16,500,000 ns to 16 ms. It then
     * samples the spline at that fraction of the fling duration and multiplies the per-millisecond
     * rate by 1000, signed like the initial velocity. A zero duration samples the curve at 1.0.
     */
    override fun durationToZoom(maxDuration: Long, touchSlop: Float): Float {
        val millis = maxDuration / 1_000_000L
        val info = (value as FlingMath).flingInfo(touchSlop)
        val duration = info.duration
        val point = SplineCurve.compute(if (duration > 0L) millis.toFloat() / duration else 1.0f)
        return Math.signum(info.initialVelocity) * point.velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * Computes 1000 times exp(deceleration / (rate - 1)), truncates it to whole milliseconds and
     * converts to nanoseconds, so every result is a multiple of 1,000,000.
     */
    override fun zoomToDuration(zoom: Float): Long = (value as FlingMath).let {
        (Math.exp(it.splineDeceleration(zoom) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1_000_000L
    }

    /**
     * Elapsed nanoseconds become whole milliseconds, and their fraction of the fling duration
     * picks a distance coefficient on the spline. That share of the signed total distance is added
     * to zoom. With a 200 ms fling, 50,000,000 ns gives progress 0.25.
     */
    override fun zoomAtTime(zoom: Float, pixelDelta: Float, deltaNanos: Long): Float {
        val millis = deltaNanos / 1_000_000L
        val info = (value as FlingMath).flingInfo(pixelDelta)
        val duration = info.duration
        val progress = if (duration > 0L) millis.toFloat() / duration else 1.0f
        return Math.signum(info.initialVelocity) * info.distance * SplineCurve.compute(progress).distanceCoefficient + zoom
    }

    /**
     * "input_method" is the platform's input method service name. Hiding uses the view's window
     * token with no flags, and a null view does nothing.
     */
    fun hideSoftInput() {
        (value as View?)?.let {
            val manager = it.context
                .getSystemService("input_method") as InputMethodManager
            manager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Writes service.f as the interface token, then a ResultBinder wrapping the completion, then
     * the stored request, and passes the parcel to service.b. Parcel values are read back in the
     * order written, so this order must match the receiving side.
     */
    override fun accept(t: Any?, u: Any?) {
        val client: BaseClient = t as RemoteClient
        val completion = u as Completion
        val binder = ResultBinder(2, completion)
        val service = client.getService() as RemoteService
        val request = value as RemoteRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.f)
        parcel.writeStrongBinder(binder)
        ParcelWriter.writeParcelable(parcel, request)
        service.b(parcel, 3)
    }

    companion object {
        /**
         * Wraps a platform collection item info as kind 21; the heading argument passed to obtain
         * is always false.
         */
        @JvmStatic
        fun obtainItemInfo(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int) = TypedHolder(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
            21
        )
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
    }
}
