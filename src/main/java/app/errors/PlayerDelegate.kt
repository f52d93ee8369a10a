/*
 * Lets one abstract base serve several unrelated roles: the `kind` field and the untyped `target`
 * object decide which of its interfaces actually works. Each role's methods cast `target` to the
 * type that role needs, so calling a method of another role fails with a ClassCastException. The
 * player navigation methods also cast `this` to PlayerImpl, so they work only in a PlayerImpl
 * subclass whose target is a WindowHolder. The multimap role sends every insertion through
 * getOrCreateList and the onKeyAdded/onValueAdded hooks. The open methods near the end throw until
 * a subclass overrides them.
 */
package app.errors

import analytics.Analytics
import animation.AnimatedValue
import app.format.PlaybackInfo
import app.format.PlayerImpl
import app.media.AppContext
import app.media.ConfigStore
import app.media.CookieStore
import app.media.EventDispatcher
import app.media.LayoutState
import app.media.ManagedComponent
import app.media.ServiceRegistry
import app.runtime2.MediaPeriodId
import cache.ImageCache
import checks.Preconditions
import cues.Cue
import app.path.MultiValueMap
import headers.StringMap
import listutil.FirstElementFinder
import logging.LogLevel
import player.PeriodHolder
import player.Renderable
import player.TimelineView
import player.WindowHolder
import state.ComposerUtils
import state.StateFactory
import ui.Node
import util.InflaterHelper

import android.content.Context
import android.view.View

import com.facebook.react.bridge.ColorPropConverter
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.b_2

import java.util.Arrays
import java.util.Collections

abstract class PlayerDelegate : AnimatedValue, ManagedComponent, Renderable, ViewManagerDelegate<View>, MultiValueMap {
    // Selects which of the roles below this instance serves.
    @JvmField
    val kind: Int

    // Role-specific backing object (map, list, app context, log level, window, view manager...).
    @JvmField
    var target: Any? = null

    /**
     * Stores kind and target unchecked, so the caller must pass a target of the type that kind's
     * methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * App-context role (kind 2); the null check runs before assignment, so target is never a null
     * context here.
     */
    constructor(appContext: AppContext) {
        kind = 2
        Preconditions.checkNotNull(appContext)
        target = appContext
    }

    /**
     * The byte only tells this overload apart. Kind 5 gets a fresh WindowHolder, which the window
     * queries and getDurationMs fill. Kind 7 gets state from StateFactory with false and the
     * default policy. Any other kind leaves target null.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            5 -> target = WindowHolder()
            7 -> target = StateFactory.createState(false, ComposerUtils.defaultPolicy)
            else -> {}
        }
    }

    /**
     * The int only tells this overload apart; it builds the kind 8 role over a new StringMap.
     */
    constructor(marker: Int) {
        kind = 8
        target = StringMap()
    }

    /**
     * Performs no seek: it only runs the application-thread check, so a navigation request with no
     * usable target still gets that check.
     */
    fun ignoreSeek() {
        (this as PlayerImpl).verifyApplicationThread()
    }

    /**
     * After the thread check, reads bit number `command` of the player's available-commands flag
     * set.
     */
    fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        return player.availableCommands.flagSet.flags.get(command)
    }

    /**
     * Fills the shared WindowHolder target with the current window and reads its dynamic flag. An
     * empty timeline returns false without touching the holder.
     */
    fun isCurrentWindowDynamic(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(player.getCurrentWindowIndex(), target as WindowHolder, 0L).isDynamic
    }

    /**
     * Same lookup as isCurrentWindowDynamic, reading isLive() from the holder instead; the holder
     * is overwritten on every call.
     */
    fun isCurrentWindowLive(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(player.getCurrentWindowIndex(), target as WindowHolder, 0L).isLive()
    }

    /**
     * Same lookup again, reading the seekable flag; seekToPrevious uses it together with
     * isCurrentWindowLive.
     */
    fun isCurrentWindowSeekable(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(player.getCurrentWindowIndex(), target as WindowHolder, 0L).isSeekable
    }

    /**
     * The stored target level acts as a threshold: a message is passed to log when the threshold
     * compares at or below its level. Equal levels compare as 0, so a DEBUG message reaches log
     * when the threshold is DEBUG.
     */
    fun logAt(level: LogLevel, msg: String) {
        if ((target as LogLevel).compareTo(level) <= 0) {
            log(level, msg)
        }
    }

    /**
     * An empty timeline or a playing ad leads straight to ignoreSeek. Otherwise it asks the
     * timeline for the next window under the current repeat and shuffle settings. If one exists,
     * it seeks there. With no next window, a live and dynamic current window is re-seeked, and
     * anything else is ignored.
     */
    fun seekToNext() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val nextMediaItemIndex: Int
            if (timeline.isEmpty()) {
                nextMediaItemIndex = -1
            } else {
                val currentWindowIndex = player.getCurrentWindowIndex()
                player.verifyApplicationThread()
                val repeatMode = player.currentRepeatMode
                // Repeat mode 1 is navigated as mode 0.
                val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                // Returns -1 when there is no next window; that value selects the branch below.
                nextMediaItemIndex = timeline.getNextWindowIndex(currentWindowIndex, navigationRepeatMode, player.shuffleModeEnabled)
            }
            // The next index is computed again on a freshly read timeline before seeking, so the
            // seek uses the timeline as it stands at that moment.
            if (nextMediaItemIndex != -1) {
                val timeline2 = player.getCurrentTimeline()
                val targetIndex: Int
                if (timeline2.isEmpty()) {
                    targetIndex = -1
                } else {
                    val currentWindowIndex = player.getCurrentWindowIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.currentRepeatMode
                    val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    targetIndex = timeline2.getNextWindowIndex(currentWindowIndex, navigationRepeatMode, player.shuffleModeEnabled)
                }
                if (targetIndex == -1) {
                    ignoreSeek()
                } else if (targetIndex == player.getCurrentWindowIndex()) {
                    seekTo(player.getCurrentWindowIndex(), -9223372036854775807L, true)
                } else {
                    seekTo(targetIndex, -9223372036854775807L, false)
                }
            } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekTo(player.getCurrentWindowIndex(), -9223372036854775807L, false)
            } else {
                ignoreSeek()
            }
            return
        }
        ignoreSeek()
    }

    /**
     * Adds `amount` to the current position and clamps the result to [0, duration]. The windowIdx
     * parameter is not read; the seek always targets the current window. For example, with a
     * duration of 10000, a position of 9000 and an amount of 5000, 14000 clamps to 10000; with an
     * amount of -12000, -3000 clamps to 0.
     */
    fun seekRelative(windowIdx: Int, amount: Long) {
        val player = this as PlayerImpl
        val positionMs = player.getCurrentPositionMs() + amount
        player.verifyApplicationThread()
        val durationMs: Long
        // During an ad, the bound is the ad's own duration and not the content's.
        if (player.isPlayingAd()) {
            val playbackInfo: PlaybackInfo = player.playbackInfo
            val mediaPeriodId: MediaPeriodId = playbackInfo.periodId
            val periodUid = mediaPeriodId.periodUid
            val timeline: TimelineView = playbackInfo.timeline
            val period: PeriodHolder = player.period
            // Fills the player's shared period holder for the playing period, then reads the
            // duration of the ad at the period id's group and index, converted with toMillis.
            timeline.getPeriodByUid(periodUid, period)
            durationMs = InflaterHelper.toMillis(period.getAdDurationUs(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndex))
        } else {
            durationMs = player.getDurationMs()
        }
        // When the duration equals the unknown sentinel that getDurationMs returns, only the lower
        // bound of 0 applies.
        val clampedPositionMs = Math.max(if (durationMs != -9223372036854775807L) Math.min(positionMs, durationMs) else positionMs, 0L)
        seekTo(player.getCurrentWindowIndex(), clampedPositionMs, false)
    }

    /**
     * An empty timeline or a playing ad is ignored. A live window that cannot be sought can only
     * move to a previous item, if there is one. Otherwise, an early position moves to the previous
     * item and a later one restarts the current window at 0.
     */
    fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val previousMediaItemIndex: Int
            if (timeline.isEmpty()) {
                previousMediaItemIndex = -1
            } else {
                val currentWindowIndex = player.getCurrentWindowIndex()
                player.verifyApplicationThread()
                val repeatMode = player.currentRepeatMode
                // Repeat mode 1 is navigated as mode 0.
                val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                previousMediaItemIndex = timeline.getPreviousWindowIndex(currentWindowIndex, navigationRepeatMode, player.shuffleModeEnabled)
            }
            val hasPrevious = previousMediaItemIndex != -1
            // In a live window that is not seekable, restarting at 0 is not attempted; only a move
            // to another item is.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (hasPrevious) {
                    val timeline2 = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (timeline2.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentWindowIndex = player.getCurrentWindowIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.currentRepeatMode
                        val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        targetIndex = timeline2.getPreviousWindowIndex(currentWindowIndex, navigationRepeatMode, player.shuffleModeEnabled)
                    }
                    if (targetIndex == -1) {
                        ignoreSeek()
                    } else if (targetIndex == player.getCurrentWindowIndex()) {
                        seekTo(player.getCurrentWindowIndex(), -9223372036854775807L, true)
                    } else {
                        seekTo(targetIndex, -9223372036854775807L, false)
                    }
                } else {
                    ignoreSeek()
                }
            } else {
                if (hasPrevious) {
                    val currentPositionMs = player.getCurrentPositionMs()
                    player.verifyApplicationThread()
                    // Only positions up to maxSeekToPreviousPositionMs move to the previous item.
                    // With a limit of 3000, a position of 2000 goes back one item, while 5000
                    // falls through to a restart at 0.
                    if (currentPositionMs <= player.maxSeekToPreviousPositionMs) {
                        val timeline2 = player.getCurrentTimeline()
                        val targetIndex: Int
                        if (timeline2.isEmpty()) {
                            targetIndex = -1
                        } else {
                            val currentWindowIndex = player.getCurrentWindowIndex()
                            player.verifyApplicationThread()
                            val repeatMode = player.currentRepeatMode
                            val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyApplicationThread()
                            targetIndex = timeline2.getPreviousWindowIndex(currentWindowIndex, navigationRepeatMode, player.shuffleModeEnabled)
                        }
                        if (targetIndex == -1) {
                            ignoreSeek()
                            return
                        }
                        if (targetIndex == player.getCurrentWindowIndex()) {
                            seekTo(player.getCurrentWindowIndex(), -9223372036854775807L, true)
                            return
                        }
                        seekTo(targetIndex, -9223372036854775807L, false)
                        return
                    }
                }
                // Reached when there is no previous item or the position is past the limit: the
                // current window restarts from position 0.
                seekTo(player.getCurrentWindowIndex(), 0L, false)
            }
            return
        }
        ignoreSeek()
    }

    /**
     * Hook called once for each new key, before its empty list is stored in the map; the default
     * does nothing.
     */
    open fun onKeyAdded(name: String) {}

    /**
     * Hook called for each value just before it is appended, by addValue and addAll alike.
     */
    open fun onValueAdded(value: String) {}

    /**
     * Returned without a readiness check, unlike getServices and getCookies.
     */
    fun getLayoutState(): LayoutState {
        return (target as AppContext).layoutState
    }

    /**
     * The registry is passed to requireReady before it is returned.
     */
    fun getServices(): ServiceRegistry {
        val services = (target as AppContext).services
        AppContext.requireReady(services)
        return services
    }

    fun getCookies(): CookieStore {
        val cookies = (target as AppContext).cookies
        AppContext.requireReady(cookies)
        return cookies
    }

    /**
     * Requires the event dispatcher to be initialized, then asks it to refresh the layout.
     */
    fun refreshLayout() {
        val events = (target as AppContext).events
        AppContext.requireInitialized(events)
        events.refreshLayout()
    }

    /**
     * A read-only view over the backing map's entries; later additions through this object still
     * show through it.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val entrySet = (target as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(entrySet)
    }

    /**
     * Accepts every command and ignores it.
     */
    override fun receiveCommand(view: View, command: String, args: ReadableArray) {
    }

    /**
     * True for an empty cue list, or for a list holding exactly one cue that reports itself as a
     * placeholder; two or more cues are never a placeholder.
     */
    override fun isPlaceholder(): Boolean {
        val list = target as List<*>
        return list.isEmpty() || list.size == 1 && (list[0] as Cue).isPlaceholder()
    }

    /**
     * The backing map's own key set, with no unmodifiable wrapper.
     */
    override fun names(): Set<String> {
        return (target as Map<String, List<String>>).keys
    }

    /**
     * The key's list is created, firing onKeyAdded, even when `values` is empty. Each value fires
     * onValueAdded before it is appended.
     */
    override fun addAll(name: String, values: Iterable<String>) {
        val list = getOrCreateList(name)
        for (value in values) {
            onValueAdded(value)
            list.add(value)
        }
    }

    /**
     * Null when the key was never added; otherwise the stored list itself.
     */
    override fun getValues(key: String): List<String>? {
        return (target as Map<String, List<String>>)[key]
    }

    /**
     * Routes a property name to the matching view-manager setter, and silently ignores unknown
     * names. Numbers arrive as Double and are narrowed to Float. A null value falls back to a
     * default: NaN for radii, 1 for opacity and scale, false for the hardware-texture flag, and 0
     * for the others. Colors are resolved against the view's context.
     */
    override fun setProperty(view: View, property: String, value: Any?) {
        val viewManager = target as b_2<View, *>
        when (property) {
            "accessibilityActions" ->
                viewManager.setAccessibilityActions(view, value as ReadableArray?)
            "accessibilityCollection" ->
                viewManager.setAccessibilityCollection(view, value as ReadableMap?)
            "accessibilityCollectionItem" ->
                viewManager.setAccessibilityCollectionItem(view, value as ReadableMap?)
            "accessibilityHint" ->
                viewManager.setAccessibilityHint(view, value as String?)
            "accessibilityLabel" ->
                viewManager.setAccessibilityLabel(view, value as String?)
            "accessibilityLabelledBy" ->
                viewManager.setAccessibilityLabelledBy(view, DynamicFromObject(value))
            "accessibilityLiveRegion" ->
                viewManager.setAccessibilityLiveRegion(view, value as String?)
            "accessibilityRole" ->
                viewManager.setAccessibilityRole(view, value as String?)
            "accessibilityState" ->
                viewManager.setViewState(view, value as ReadableMap?)
            "backgroundColor" ->
                viewManager.setBackgroundColor(view, if (value != null) ColorPropConverter.getColor(value, view.context) else 0)
            "borderBottomLeftRadius" ->
                viewManager.setBorderBottomLeftRadius(view, if (value != null) (value as Double).toFloat() else Float.NaN)
            "borderBottomRightRadius" ->
                viewManager.setBorderBottomRightRadius(view, if (value != null) (value as Double).toFloat() else Float.NaN)
            "borderRadius" ->
                viewManager.setBorderRadius(view, if (value != null) (value as Double).toFloat() else Float.NaN)
            "borderTopLeftRadius" ->
                viewManager.setBorderTopLeftRadius(view, if (value != null) (value as Double).toFloat() else Float.NaN)
            "borderTopRightRadius" ->
                viewManager.setBorderTopRightRadius(view, if (value != null) (value as Double).toFloat() else Float.NaN)
            "elevation" ->
                viewManager.setElevation(view, if (value != null) (value as Double).toFloat() else 0.0f)
            "importantForAccessibility" ->
                viewManager.setImportantForAccessibility(view, value as String?)
            "nativeID" ->
                viewManager.setNativeId(view, value as String?)
            "opacity" ->
                viewManager.setOpacity(view, if (value != null) (value as Double).toFloat() else 1.0f)
            "renderToHardwareTextureAndroid" ->
                viewManager.setRenderToHardwareTexture(view, if (value != null) value as Boolean else false)
            "rotation" ->
                viewManager.setRotation(view, if (value != null) (value as Double).toFloat() else 0.0f)
            "scaleX" ->
                viewManager.setScaleX(view, if (value != null) (value as Double).toFloat() else 1.0f)
            "scaleY" ->
                viewManager.setScaleY(view, if (value != null) (value as Double).toFloat() else 1.0f)
            "shadowColor" ->
                viewManager.setShadowColor(view, if (value != null) ColorPropConverter.getColor(value, view.context) else 0)
            "testID" ->
                viewManager.setTestId(view, value as String?)
            "transform" ->
                viewManager.setTransform(view, value as ReadableArray?)
            "translateX" ->
                viewManager.setTranslateX(view, if (value != null) (value as Double).toFloat() else 0.0f)
            "translateY" ->
                viewManager.setTranslateY(view, if (value != null) (value as Double).toFloat() else 0.0f)
            "zIndex" ->
                viewManager.setZIndex(view, if (value != null) (value as Double).toFloat() else 0.0f)
            else -> {}
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    override fun getValueList(): List<*> {
        return target as List<*>
    }

    /**
     * In kind 1, prints "values=" followed by the list, or an empty string when the list is empty;
     * every other kind uses the inherited text.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val sb = StringBuilder()
                val list = target as List<*>
                if (list.isNotEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(list.toTypedArray()))
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Calls the value hook before getOrCreateList, so for a new key onValueAdded fires before
     * onKeyAdded.
     */
    fun addValue(name: String, value: String) {
        onValueAdded(value)
        getOrCreateList(name).add(value)
    }

    /**
     * Goes through the same threshold check as logAt, at the DEBUG level.
     */
    fun debug(msg: String) {
        logAt(LogLevel.DEBUG, msg)
    }

    /**
     * Creates at most one list per key, so onKeyAdded fires once per key, no matter how many
     * values follow.
     */
    fun getOrCreateList(key: String): MutableList<String> {
        val map = target as MutableMap<String, MutableList<String>>
        var list = map[key]
        if (list == null) {
            list = ArrayList()
            onKeyAdded(key)
            map[key] = list
        }
        return list
    }

    /**
     * Null when the key is absent; otherwise whatever FirstElementFinder returns for the stored
     * list.
     */
    fun getFirst(key: String): String? {
        val list = getValues(key)
        return if (list != null) FirstElementFinder.first(list) as String? else null
    }

    /**
     * Returns the unknown-duration sentinel for an empty timeline; otherwise fills the shared
     * WindowHolder and converts the window's duration with toMillis.
     */
    fun getDurationMs(): Long {
        val player = this as PlayerImpl
        val currentTimeline = player.getCurrentTimeline()
        return if (currentTimeline.isEmpty()) {
            -9223372036854775807L
        } else {
            InflaterHelper.toMillis(currentTimeline.getWindow(player.getCurrentWindowIndex(), target as WindowHolder, 0L).durationUs)
        }
    }

    override fun getContext(): Context {
        return (target as AppContext).context
    }

    override fun getAnalytics(): Analytics {
        return (target as AppContext).analytics
    }

    override fun getImageCache(): ImageCache {
        return (target as AppContext).imageCache
    }

    /**
     * Requires the config store to be initialized before returning it, as getEvents does for the
     * dispatcher.
     */
    override fun getConfigStore(): ConfigStore {
        val configStore = (target as AppContext).configStore
        AppContext.requireInitialized(configStore)
        return configStore
    }

    override fun getEvents(): EventDispatcher {
        val events = (target as AppContext).events
        AppContext.requireInitialized(events)
        return events
    }

    // The roles' own members, given by each role's subclass (the location statuses of kind 4 give none).
    open fun createValue(): Any? = error("kind $kind")

    open fun currentValue(): Any? = error("kind $kind")

    /**
     * Every seek that the navigation methods choose ends here, so a player subclass must override
     * it.
     */
    open fun seekTo(windowIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean): Unit = error("kind $kind")

    open fun applyValue(value: Any?): Unit = error("kind $kind")

    open fun attach(node: Node): Unit = error("kind $kind")

    open fun release(): Unit = error("kind $kind")

    /**
     * The sink that logAt calls once a message passes its threshold.
     */
    open fun log(level: LogLevel, msg: String): Unit = error("kind $kind")

    /** The location status role (kind 4, the app/result statuses): its code, as the location files read it. */
    val code: Any? get() = target

    companion object {
        /** The location status Success, as LocationStatus.Success reads it. */
        @JvmStatic val Success: PlayerDelegate get() = app.result.Success.INSTANCE
    }
}
