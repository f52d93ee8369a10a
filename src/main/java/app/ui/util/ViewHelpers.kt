/*
 * Provides shared helpers for Android views, Compose screens and chat data mapping, plus an
 * instance API that shows and hides system bars and sets their appearance. Each instance picks its
 * route once, from mode: mode 0 edits the decor view's system UI visibility flags, and mode 1
 * drives the window's WindowInsetsController, some paths also touching the flags when a window
 * exists. The companion's static helpers cache per-view objects in view tags, adjust TextView
 * baselines and line spacing, convert stored message, poll, vote and answer records into chat
 * models through suspend user and poll lookups, parse saved auth tokens and copy nested map state
 * between bundles. Its composables build the confirm and app dialogs, the image picker grid with
 * its bottom bar, and the page list sheet, where effects tie view model loading to first
 * composition, lifecycle resume and grid scrolling.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Trace
import android.support.v4.media.session.w
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import attachmentstore.PagedContent
import attachmentstore.toUploadState
import channelstore.StoredChannelInfo
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.soloader.SoLoader
import app.startup.AppUtil.Companion.RoundedButton as TextAction
import common.packSize
import app.startup.AppUtil.Companion.truncateTraceName as traceSectionName
import confirm.ConfirmDialogSpec
import app.dialog2.DialogButton
import dialog.DialogCard
import dialog.DismissBehavior
import extras.imageSize
import extras.placeholder
import fbauth.AuthException
import fbauth.AuthToken
import fbauth.AuthTokenManager
import fbauth.TokenSource
import formatcompat.decimalSymbolsOf
import geometry.sizeHeight
import geometry.sizeWidth
import gmscheck.checkNotNullArg
import imageload.ModelImage
import imageload.RequestPainter
import imageload.SubcomposeImage
import imageload.rememberRequestPainter
import imageload.rememberTrackedPainter
import imagerequest.FixedSizeResolver
import imagerequest.ImageLoadRequestBuilder
import imagerequest.ViewRequestManager
import insets.InsetsCache
import insets.KeyboardControllerHolder
import io.getstream.chat.android.models.Answer
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.ChannelInfo
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.MessageModerationAction
import io.getstream.chat.android.models.MessageModerationDetails
import io.getstream.chat.android.models.Moderation
import io.getstream.chat.android.models.ModerationAction
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.Vote
import io.getstream.chat.android.models.VotingVisibility
import io.getstream.chat.android.offline.repository.domain.message.internal.AnswerEntity
import io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity
import java.io.File
import java.util.Date
import java.util.LinkedHashMap
import jsonutil.toStringList
import keyboard.KeyboardController
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import messagestore.StoredMessage
import messagestore.StoredPoll
import messagestore.StoredReplyMessage
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import overlay.SelectionOverlay
import pagelist.ErrorView
import pagelist.PageListBody
import pagelist.PageListState
import pagelist.PageListViewModel
import pagelist.RetryView
import permissions.PermissionState
import permissionsui.OnPermissionGranted
import permissionsui.RequestStoragePermission
import picker.ImagePickerActions
import picker.ImagePickerViewModel
import picker.PickerState
import pickerbar.EmptySelectionBar
import pickerbar.SelectedImagesRow
import app.gallery.ImageItem
import app.auth.flow.ItemRowContent
import pickermedia.MediaSource
import pickermedia.toMediaUri
import pickerui.SelectedBadge
import pickerui.forwardArrowIcon
import platform.ComposeReleaseListener
import pooling.ReleaseListenerHolder
import precomputed.TextParams
import reactionmapping.toReaction
import sheets.PageActionsSheet
import textcompat.digitStringsOf
import textcompat.setFirstBaselineToTopHeight
import textcompat.textMetricsParamsOf
import textselection.ActionModeCallbackWrapper
import clicks.singleClick
import uicommon.rememberPlaceholderHighlight
import uicommon.requireNonNegative
import widget.CompatTextView
import widget.TooltipHandler
import widget.setTooltipApi26

/**
 * Wraps one optional Window and a mode number; mode 1 needs a non-null window at construction
 * because the init block reads its insets controller, while mode 0 keeps the keyboard holder for
 * the IME bit. Every flag helper dereferences window with !!, so a mode 0 instance built without a
 * window throws on the first bar call that reaches them.
 */
@Suppress("FunctionName", "NestedBlockDepth", "ReturnCount", "DEPRECATION")
open class ViewHelpers(
  window: Window?,
  keyboardController: KeyboardControllerHolder?,
  val mode: Int,
) {
  /**
   * Kept as a property so the flag helpers and the mode 1 null checks can reach the decor view
   * after construction.
   */
  val window: Window? = window
  /**
   * Holds a WindowInsetsController in mode 1 and the KeyboardControllerHolder in any other mode;
   * callers cast it to the type their mode branch expects, so a mismatched cast throws
   * ClassCastException.
   */
  val controller: Any?

  init {
    // Mode 1 works through the platform insets controller, mode 0 through system UI flags
    controller = when (mode) {
      // The !! throws NullPointerException at construction when mode 1 is given a null window.
      1 -> window!!.insetsController
      else -> keyboardController
    }
  }

  // Type bits: 1 = status bars, 2 = navigation bars, 8 = IME
  fun hideSystemBars(type: Int) {
    // Mode 0 walks the type bits one at a time; every other mode hands the mask to the insets
    // controller in one call.
    when (mode) {
      // The bits 1, 2, 4, 8 up to 256 are tested in turn; only 1, 2 and 8 have an action and the
      // rest are ignored. For example type 3 adds the fullscreen flag on the first pass and the
      // hide-navigation flag on the second.
      0 -> {
        var flag = 1
        while (flag <= 256) {
          // A bit set in type only triggers work when flag currently equals that bit, so each
          // requested bit is handled exactly once per call.
          if ((type and flag) != 0) {
            when (flag) {
              1 -> addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN)
              2 -> addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
              // The IME bit is not a visibility flag, so it goes through the keyboard controller
              // held in the holder instead of the decor view.
              8 -> ((controller as KeyboardControllerHolder).controller as KeyboardController).hide()
            }
          }
          // Shifting left doubles flag, so the loop ends after the pass for 256 with nine checks
          // in all.
          flag = flag shl 1
        }
      }

      else -> {
        (controller as WindowInsetsController).hide(type and 8.inv())
      }
    }
  }

  /**
   * Acts only in mode 1; in any other mode the call does nothing. With z true it adds the light
   * navigation bar flag when a window exists and then sets the controller's light navigation bars;
   * with z false it clears both the same way.
   */
  open fun setAppearanceLightStatusBars(z: Boolean) {
    if (mode == 1) {
      if (z) {
        // The flag helpers dereference window with !!, so the flag step is skipped when this mode
        // 1 instance has no window and only the controller is updated.
        if (window != null) {
          addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
        InsetsControllerApi30.setLightNavigationBars(controller as WindowInsetsController)
      } else {
        if (window != null) {
          removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
        InsetsControllerApi30.clearLightNavigationBars(controller as WindowInsetsController)
      }
    }
  }

  fun setUnused(z: Boolean) {}

  /**
   * In mode 0, false only clears the light status flag and returns; true first clears
   * FLAG_TRANSLUCENT_STATUS and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setting the light
   * status flag. Other modes set or clear the flag when a window exists and always tell the
   * controller.
   */
  fun setTranslucentStatus(z: Boolean) {
    if (mode == 0) {
      if (!z) {
        removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        return
      }
      // Setting this pair before the light flag lets the window draw the status bar background
      // itself, and the !! makes a missing window throw here in mode 0.
      window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      // Smart cast: the !! on the previous line has already proved window non-null, so no second
      // check is needed.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

      addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    } else if (z) {
      if (window != null) {
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
      }
      InsetsControllerApi30.setLightStatusBars(controller as WindowInsetsController)
    } else {
      if (window != null) {
        removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
      }
      InsetsControllerApi30.clearLightStatusBars(controller as WindowInsetsController)
    }
  }

  /**
   * Both branches that have a window tag the decor view and swap the non-sticky immersive flag for
   * the sticky one; only a mode 1 instance without a window falls back to the controller's swipe
   * behaviour.
   */
  open fun setImmersiveMode() {
    if (mode == 0) {
      // The tag key and value are written as they stand; in mode 0 the !! makes a missing window
      // throw before any flag changes.
      window!!.decorView.setTag(356039078, 2)

      // The plain immersive flag is removed first so only the sticky variant is left set
      // afterwards.
      removeSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE)
      addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    } else {
      if (window != null) {
        window.decorView.setTag(356039078, 2)
        removeSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
      } else {
        InsetsControllerApi30.setSwipeBehavior(controller as WindowInsetsController)
      }
    }
  }

  /**
   * ORs the given bits into the current visibility, leaving every other bit as it was; for example
   * adding 4 to a visibility of 2 gives 6.
   */
  fun addSystemUiFlags(flags: Int) {
    val decorView = window!!.decorView
    decorView.systemUiVisibility = flags or decorView.systemUiVisibility
  }

  /**
   * Mirror of hideSystemBars: mode 0 scans bits 1 to 256 and clears the matching flags, any other
   * mode passes the mask, without the IME bit, to the controller's show.
   */
  fun showSystemBars(t: Int) {
    when (mode) {
      0 -> {
        var flag = 1
        while (flag <= 256) {
          if ((t and flag) != 0) {
            when (flag) {
              // Showing the status bar clears both the view's fullscreen visibility flag and the
              // window's FLAG_FULLSCREEN, since either alone would keep the bar hidden.
              1 -> {
                removeSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN)
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
              }

              2 -> removeSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

              // The IME bit goes to the keyboard controller, matching the hide path.
              8 -> ((controller as KeyboardControllerHolder).controller as KeyboardController).show()
            }
          }
          flag = flag shl 1
        }
      }

      else -> {
        (controller as WindowInsetsController).show(t and 8.inv())
      }
    }
  }

  /**
   * ANDs the current visibility with the complement of flags, clearing only those bits; for
   * example removing 4 from 6 leaves 2, and removing bits that are not set changes nothing.
   */
  fun removeSystemUiFlags(flags: Int) {
    val decorView = window!!.decorView
    decorView.systemUiVisibility = flags.inv() and decorView.systemUiVisibility
  }

  companion object {
    /**
     * An image or its placeholder (app/action/ActionWithParamsCase's other kind re-runs it; its first-commit
     * body is in the tree nowhere and nothing builds that kind): the image at [url] in [modifier], drawn
     * through Coil, a grey box while there is none. [text] is not read.
     */
    @JvmStatic
    fun ImageOrPlaceholder(modifier: androidx.compose.ui.Modifier, url: String?, text: androidx.compose.ui.text.AnnotatedString?, composer: androidx.compose.runtime.Composer, changed: Int) =
      (@androidx.compose.runtime.Composable {
        if (url.isNullOrEmpty()) androidx.compose.foundation.layout.Box(modifier.background(androidx.compose.ui.graphics.Color.LightGray))
        else coil3.compose.AsyncImage(url, null, modifier)
      } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

    /**
     * A row of the two actions (app/action/ConfirmAction's other kind re-runs it; its first-commit body is in
     * the tree nowhere and nothing builds that kind): written as the alert dialog's button row, the hub
     * app/chat/ui/ComposeUtils.kt ActionButtons.
     */
    @JvmStatic
    fun ImageActionsRow(onClick: Function0<*>, first: app.dialog2.DialogButton?, second: app.dialog2.DialogButton?, composer: androidx.compose.runtime.Composer, changed: Int) =
      app.chat.ui.ComposeUtils.actionButtons(onClick, first, second, composer, changed)

    /** ParamsLambda kind 16 and ComposeCallAdapter kind 8 (input field, image load effect); their bodies are not in the tree: draw nothing. */
    @JvmStatic fun InputField(listState: androidx.compose.foundation.lazy.LazyListState?, text: androidx.compose.runtime.MutableState<*>?, onSend: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun ImageLoadEffect(scroll: scroll.ScrollHolder?, loaded: androidx.compose.runtime.MutableState<*>?, viewModel: app.media3.MediaPickerViewModel?, context: android.content.Context?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmField
    var sCachedInstance: InsetsCache? = null

    /**
     * Volatile so a write from one thread is seen by later reads on others; it records whether
     * loadFabricSo has finished a load.
     */
    @JvmField
    @Volatile
    var sFabricLoaded = false

    /**
     * Returns the ReleaseListenerHolder stored under this tag key, creating and storing a new
     * empty one on first use, so every later call for the same view returns the same holder. There
     * is no locking here.
     */
    @JvmStatic
    fun getOrCreateViewTag(view: View): ReleaseListenerHolder {
      var holder = view.getTag(2131362324) as ReleaseListenerHolder?
      if (holder == null) {
        holder = ReleaseListenerHolder()
        view.setTag(2131362324, holder)
      }
      return holder
    }

    /**
     * Double-checked lookup: the first read avoids the lock when a manager already exists, and the
     * second read inside the lock stops two threads from both creating one, so the attach listener
     * is registered at most once per view.
     */
    @JvmStatic
    fun getOrCreateAttachListener(imageView: ImageView): ViewRequestManager {
      val current = imageView.getTag(2131361970) as? ViewRequestManager
      if (current != null) return current

      synchronized(imageView) {
        val tag = imageView.getTag(2131361970) as? ViewRequestManager
        if (tag != null) return tag

        // The new manager is registered as the view's attach state listener before it is published
        // in the tag, so any caller that finds it in the tag gets a manager already receiving
        // attach events.
        val createView = ViewRequestManager(imageView)
        imageView.addOnAttachStateChangeListener(createView)
        imageView.setTag(2131361970, createView)
        return createView
      }
    }

    /**
     * Builds the text parameters used to lay out the view's text. On API 28 and up it takes them
     * straight from the view; below that it assembles them from a copy of the view's paint, its
     * break strategy, its hyphenation frequency and a direction heuristic derived from the view.
     */
    @JvmStatic
    fun createTextLayoutBuilder(tv: CompatTextView): TextParams {
      if (Build.VERSION.SDK_INT >= 28) {
        return TextParams(textMetricsParamsOf(tv))
      }

      // A new TextPaint built from the view's paint, so the parameters do not follow later edits
      // to the view's own paint object.
      val textPaint = TextPaint(tv.paint)
      val breakStrategy = tv.breakStrategy
      val hyphenationFrequency = tv.hyphenationFrequency
      val textDirection: TextDirectionHeuristic =
        if (tv.transformationMethod is PasswordTransformationMethod) {
          TextDirectionHeuristics.LTR
        } else if (Build.VERSION.SDK_INT >= 28 && (tv.inputType and 0xf) == 3) {
          // Phone input follows the direction of the locale's digits
          val directionality = Character.getDirectionality(
            digitStringsOf(decimalSymbolsOf(tv.textLocale))[0].codePointAt(0),
          )
          if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
          ) {
            TextDirectionHeuristics.LTR
          } else {
            TextDirectionHeuristics.RTL
          }
        } else {
          // Layout direction only matters in the fallback branch below, for text directions the
          // table does not map, such as inherit or first strong.
          val isRtl = tv.layoutDirection == View.LAYOUT_DIRECTION_RTL
          // Each explicit View text direction maps one to one onto the heuristic of the same
          // meaning; for example TEXT_DIRECTION_ANY_RTL becomes ANYRTL_LTR.
          when (tv.textDirection) {
            View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR ->
              TextDirectionHeuristics.FIRSTSTRONG_LTR
            View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
              TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> {
              // An unmapped direction resolves by the first strong character, defaulting to right
              // to left in an RTL layout and to left to right otherwise.
              if (isRtl) {
                TextDirectionHeuristics.FIRSTSTRONG_RTL
              } else {
                TextDirectionHeuristics.FIRSTSTRONG_LTR
              }
            }
          }
        }
      return TextParams(textPaint, textDirection, breakStrategy, hyphenationFrequency)
    }

    /**
     * True only when a current token exists and the present time is not after its expiry, so a
     * token whose expiry equals the present instant still counts as valid.
     */
    @JvmStatic
    fun hasValidAccessToken(): Boolean {
      val token = AuthTokenManager.getInstance().currentToken
      return token != null && !Date().after(token.expires)
    }

    /**
     * Returns, in the map's iteration order, the keys whose state is neither granted nor denied
     * and which pass the predicate. Every value must be non-null, since both flags are read
     * through !!, and the predicate's result is cast to Boolean, so a null result throws.
     */
    @JvmStatic
    fun filterKeysByPredicate(
      permissions: Map<String?, PermissionState?>,
      predicate: Function1<String?, Boolean?>,
    ): ArrayList<String?> {
      // A LinkedHashMap keeps the keys in the order they were found, so the returned list follows
      // the input map's order.
      val pendingKeys = LinkedHashMap<String?, PermissionState?>()

      // Collect keys that are neither granted nor denied
      for (entry in permissions.entries) {
        val value = entry.value
        val granted = value?.granted
        // For example with a granted, b denied and c in neither state, only c goes on to the
        // predicate.
        if (!granted!! && !value!!.denied) {
          pendingKeys[entry.key] = entry.value
        }
      }

      return ArrayList(
        pendingKeys.keys.filter { k -> predicate.invoke(k) as Boolean },
      )
    }

    /**
     * Sets top padding so the first baseline sits baselineTopPadding pixels below the top of the
     * view. Negative values are rejected before any work, and API 28 and up delegate to the
     * platform setter.
     */
    @JvmStatic
    fun setFirstBaselineTopPadding(v: TextView, baselineTopPadding: Int) {
      requireNonNegative(baselineTopPadding)

      if (Build.VERSION.SDK_INT >= 28) {
        setFirstBaselineToTopHeight(v, baselineTopPadding)
        return
      }

      // Font metrics top and ascent are negative offsets above the baseline, which is why abs is
      // taken below and why adding the offset shrinks the padding.
      val metrics = v.paint.fontMetricsInt
      val offsetToTop: Int =
        if (v.includeFontPadding) metrics.top else metrics.ascent

      // Only a target larger than the font's own extent is applied; a smaller or equal target
      // leaves the padding unchanged. For example with an ascent of -20 and a target of 30, the
      // top padding becomes 30 + (-20) = 10.
      if (baselineTopPadding > abs(offsetToTop)) {
        v.setPadding(
          v.paddingLeft,
          baselineTopPadding + offsetToTop,
          v.paddingRight,
          v.paddingBottom,
        )
      }
    }

    /**
     * Bottom counterpart of setFirstBaselineTopPadding with no API 28 shortcut: it sets bottom
     * padding so the last baseline sits baselineBottomPadding pixels above the bottom of the view.
     */
    @JvmStatic
    fun setLastBaselineBottomPadding(v: TextView, baselineBottomPadding: Int) {
      requireNonNegative(baselineBottomPadding)

      val metrics = v.paint.fontMetricsInt

      // Descent and bottom are positive distances below the baseline, so they are subtracted; for
      // example a descent of 5 and a target of 12 give a bottom padding of 7.
      val offsetToBottom =
        if (v.includeFontPadding) metrics.bottom else metrics.descent

      // A target no larger than the font's own extent below the baseline leaves the padding
      // unchanged.
      if (baselineBottomPadding > abs(offsetToBottom)) {
        v.setPadding(
          v.paddingLeft, v.paddingTop, v.paddingRight,
          baselineBottomPadding - offsetToBottom,
        )
      }
    }

    /**
     * Makes lines lineHeight pixels apart by adding the difference from the font's own line
     * spacing as extra spacing, with the multiplier kept at 1.
     */
    @JvmStatic
    fun setFontLineSpacing(v: TextView, lineHeight: Int) {
      requireNonNegative(lineHeight)
      // With a null argument getFontMetricsInt returns the font's recommended line spacing in
      // pixels.
      val r = v.paint.getFontMetricsInt(null)
      // Equal heights skip the call, so existing line spacing is left as it is. For example a font
      // spacing of 19 and a target of 24 add 5 pixels, and a target of 15 adds -4.
      if (lineHeight != r) {
        v.setLineSpacing((lineHeight - r).toFloat(), 1.0f)
      }
    }

    /**
     * On API 26 and up the platform tooltip is used; below that, tooltips are managed through
     * TooltipHandler and its pending and active instances.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setTooltipText(view: View, tooltipText: CharSequence?) {
      if (Build.VERSION.SDK_INT >= 26) {
        setTooltipApi26(view, tooltipText)
        return
      }

      val pending = TooltipHandler.pendingHandler
      // A pending tooltip anchored to this view is dropped first so it cannot appear after the
      // text changes.
      if (pending != null && pending.anchor === view) {
        TooltipHandler.setPendingHandler(null)
      }

      // Null or empty text removes the tooltip: an active one on this view is hidden and the
      // long-click and hover listeners are cleared, and the view also stops being long-clickable.
      if (TextUtils.isEmpty(tooltipText)) {
        val active = TooltipHandler.activeHandler
        if (active != null && active.anchor === view) {
          active.hide()
        }
        view.setOnLongClickListener(null)
        view.setLongClickable(false)
        view.setOnHoverListener(null)
      } else {
        // The new handler is created for the view and not stored here.
        TooltipHandler(view, tooltipText)
      }
    }

    /**
     * Copies map settings from the first bundle into the second and does nothing if either is
     * null. Three parcelables move through the nested map_state bundles, while the position string
     * and the boolean extra are copied at the top level.
     */
    @JvmStatic
    fun copyMapOptions(parcelable: Bundle?, bundle: Bundle?) {
      if (parcelable == null || bundle == null) return

      // Each key is copied only when present, so absent entries never overwrite what the target
      // bundle already holds.
      getParcelableFromMapState(key = "MapOptions", parcelable = parcelable)?.let {
        putParcelableInMapState(bundle, "MapOptions", it)
      }
      getParcelableFromMapState(key = "StreetViewPanoramaOptions", parcelable = parcelable)?.let {
        putParcelableInMapState(bundle, "StreetViewPanoramaOptions", it)
      }
      getParcelableFromMapState(key = "camera", parcelable = parcelable)?.let {
        putParcelableInMapState(bundle, "camera", it)
      }

      // The string is read only after containsKey succeeds, so a missing key is not written.
      if (parcelable.containsKey("position")) {
        bundle.putString("position", parcelable.getString("position"))
      }

      // The boolean is copied only when present; false is the read default.
      if (parcelable.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        bundle.putBoolean(
          "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
          parcelable.getBoolean(
            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
            false,
          ),
        )
      }
    }

    /**
     * Shrinks a packed size by offset on both axes and floors each at zero. For example 100 by 40
     * with an offset of 50 gives 50 by 0.
     */
    @JvmStatic
    fun insetOffset(d: Long, offset: Float): Long = packSize(
      max(0.0f, sizeWidth(d) - offset),
      max(0.0f, sizeHeight(d) - offset),
    )

    /**
     * Loads the fabricjni native library once, bracketed by a trace section and React Native start
     * and end markers so the load shows up in both traces.
     */
    @JvmStatic
    fun loadFabricSo() {
      if (!sFabricLoaded) {
        Trace.beginSection(traceSectionName("FabricSoLoader.staticInit::load:fabricjni"))
        ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_START)
        SoLoader.n("fabricjni")
        ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_END)
        Trace.endSection()
        // The flag is set only after the load returns, so a load that throws leaves it false and
        // the next call tries again.
        sFabricLoaded = true
      }
    }

    /**
     * These three return Nothing, so callers can use them where a value is expected and the
     * compiler treats the code after them as unreachable.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalStateFailure(message: String?): Nothing = throw IllegalStateException(
      message,
    )

    /**
     * Copies a chat Vote into a VoteEntity, storing the voter only by user id; a vote without a
     * user gets a null user id.
     */
    @JvmStatic
    fun toVoteEntity(vote: Vote): VoteEntity {
      val vote_id = vote.id
      val option_id = vote.optionId
      val poll_id = vote.pollId
      val created_at = vote.createdAt
      val updated_at = vote.updatedAt
      val user = vote.user
      val user_id = user?.id
      // The entity constructor takes the poll id before the option id, the reverse of the order
      // the fields are read above.
      return VoteEntity(vote_id, poll_id, option_id, created_at, updated_at, user_id)
    }

    /**
     * Rebuilds a full chat Message from a stored record. Users, the replied-to message and the
     * poll are fetched through the given suspend lookups one after another, so one call can make
     * many lookups: one for the author, one per mentioned user, per thread participant and per
     * reaction, plus the pinner, reply and poll when set.
     */
    @JvmStatic
    suspend fun toMessage(
      entity: StoredMessage,
      getUser: suspend (String) -> User,
      getReply: suspend (String) -> Message?,
      getPoll: suspend (String) -> Poll?,
    ): Message {
      val data = entity.data
      val id = data.id
      val cid = data.cid
      val user = getUser(data.userId)
      val text = data.text
      // Each stored attachment becomes an Attachment; an upload file path is turned into a File,
      // and an upload state is converted only when one is stored.
      val attachments = entity.attachments.map { attachment ->
        val path = attachment.uploadFilePath
        val file = if (path != null) File(path) else null
        val uploadState = attachment.uploadState?.let {
          toUploadState(it, if (path != null) File(path) else null)
        }
        Attachment(
          attachment.authorName, attachment.titleLink, attachment.authorLink, attachment.thumbUrl,
          attachment.imageUrl, attachment.assetUrl, attachment.ogUrl, attachment.mimeType,
          attachment.fileSize, attachment.title, attachment.text, attachment.type, attachment.image,
          attachment.name, attachment.fallback, attachment.originalHeight, attachment.originalWidth,
          file, uploadState, attachment.extraData,
        )
      }.toMutableList()
      // The maps and lists are copied into mutable collections so the returned message does not
      // share them with the stored record.
      val extraData = data.extraData.toMutableMap()
      val reactionCounts = data.reactionCounts.toMutableMap()
      val reactionScores = data.reactionScores.toMutableMap()
      val latestReactions = entity.latestReactions.map { it.toReaction(getUser) }.toMutableList()
      val ownReactions = entity.ownReactions.map { it.toReaction(getUser) }.toMutableList()
      val mentionedUsers = data.mentionedUsersId.map { getUser(it) }.toMutableList()
      val mentionedUsersIds = data.mentionedUsersIds.toMutableList()
      // A reply id triggers the getReply lookup; a null result leaves replyTo null while
      // replyMessageId below still keeps the id.
      val replyTo = data.replyToId?.let { getReply(it) }
      val threadParticipants = data.threadParticipantsIds.map { getUser(it) }
      // A stored channel info with no member count gets 0.
      val channelInfo = data.channelInfo?.let { info: StoredChannelInfo ->
        ChannelInfo(info.cid, info.name, info.image, info.memberCount ?: 0, info.type)
      }
      val pinnedBy = data.pinnedByUserId?.let { getUser(it) }
      // Moderation details and moderation are rebuilt only when stored, with their action fields
      // converted from raw values by the enum helpers.
      val moderationDetails = data.moderationDetails?.let {
        MessageModerationDetails(it.a, MessageModerationAction.fromRawValue(it.b), it.c)
      }
      val moderation = data.moderation?.let {
        Moderation(ModerationAction.fromValue(it.a), it.b, it.c, it.d, it.e, it.f, it.g)
      }
      val poll = data.pollId?.let { getPoll(it) }
      return Message(
        id, cid, text, data.html, data.parentId, data.command, attachments, mentionedUsersIds,
        mentionedUsers, data.replyCount, data.deletedReplyCount,
        reactionCounts = reactionCounts,
        reactionScores = reactionScores,
        syncStatus = data.syncStatus,
        type = data.type,
        latestReactions = latestReactions,
        ownReactions = ownReactions,
        createdAt = data.createdAt,
        updatedAt = data.updatedAt,
        deletedAt = data.deletedAt,
        updatedLocallyAt = data.updatedLocallyAt,
        createdLocallyAt = data.createdLocallyAt,
        user = user,
        extraData = extraData,
        silent = data.silent,
        shadowed = data.shadowed,
        i18n = data.i18n,
        showInChannel = data.showInChannel,
        channelInfo = channelInfo,
        replyTo = replyTo,
        replyMessageId = data.replyToId,
        pinned = data.pinned,
        pinnedAt = data.pinnedAt,
        pinExpires = data.pinExpires,
        pinnedBy = pinnedBy,
        threadParticipants = threadParticipants,
        skipPushNotification = data.skipPushNotification,
        skipEnrichUrl = data.skipEnrichUrl,
        moderationDetails = moderationDetails,
        moderation = moderation,
        messageTextUpdatedAt = data.messageTextUpdatedAt,
        poll = poll,
      )
    }

    /**
     * Rebuilds a chat Poll, resolving each vote, own vote and answer through getUser. Options are
     * built from each stored option's fields in order.
     */
    @JvmStatic
    suspend fun toPoll(entity: StoredPoll, getUser: suspend (String) -> User): Poll {
      val id = entity.id
      val options = entity.options.map { Option(it.a, it.b) }
      val name = entity.name
      val description = entity.description
      val votes = entity.votes.map { toVote(it, getUser) }
      val createdAt = entity.createdAt
      val votingVisibility = entity.votingVisibility
      // Only "public" and "anonymous" are accepted; any other value, null included, throws
      // IllegalArgumentException and no poll is built.
      val visibility = if (votingVisibility == "public") {
        VotingVisibility.PUBLIC
      } else {
        if (votingVisibility != "anonymous") {
          throw IllegalArgumentException("Unknown voting visibility: $votingVisibility")
        }
        VotingVisibility.ANONYMOUS
      }
      val ownVotes = entity.ownVotes.map { toVote(it, getUser) }
      val closed = entity.closed
      val answers = entity.answers.map { toAnswer(it, getUser) }
      return Poll(
        id, name, description, options, visibility, entity.enforceUniqueVote,
        entity.maxVotesAllowed, entity.allowUserSuggestedOptions, entity.allowAnswers,
        entity.voteCountsByOption, votes, ownVotes, createdAt, entity.updatedAt, closed, answers,
      )
    }

    /**
     * Builds the smaller Message used as a reply target. Both reaction lists are empty, replyTo
     * and replyMessageId are null, and fields such as channel info, extra data, reaction counts
     * and moderation are left to the Message defaults, so rebuilding a reply never fetches a
     * further reply.
     */
    @JvmStatic
    suspend fun toReplyMessage(
      entity: StoredReplyMessage,
      getUser: suspend (String) -> User,
      getPoll: suspend (String) -> Poll?,
    ): Message {
      val data = entity.data
      val id = data.id
      val cid = data.cid
      val user = getUser(data.userId)
      val text = data.text
      val attachments = entity.attachments.map { attachment ->
        val path = attachment.uploadFilePath
        val file = if (path != null) File(path) else null
        val uploadState = attachment.uploadState?.let {
          toUploadState(it, if (path != null) File(path) else null)
        }
        Attachment(
          attachment.authorName, attachment.titleLink, attachment.authorLink, attachment.thumbUrl,
          attachment.imageUrl, attachment.assetUrl, attachment.ogUrl, attachment.mimeType,
          attachment.fileSize, attachment.title, attachment.text, attachment.type, attachment.image,
          attachment.name, attachment.fallback, attachment.originalHeight, attachment.originalWidth,
          file, uploadState, attachment.extraData,
        )
      }.toMutableList()
      // New empty lists rather than stored reactions, so no reaction users are looked up for a
      // reply.
      val latestReactions = ArrayList<io.getstream.chat.android.models.Reaction>()
      val ownReactions = ArrayList<io.getstream.chat.android.models.Reaction>()
      val mentionedUsers = data.mentionedUsersId.map { getUser(it) }.toMutableList()
      val mentionedUsersIds = data.mentionedUsersIds.toMutableList()
      val threadParticipants = data.threadParticipantsIds.map { getUser(it) }
      val pinnedBy = data.pinnedByUserId?.let { getUser(it) }
      val moderationDetails = data.moderationDetails?.let {
        MessageModerationDetails(it.a, MessageModerationAction.fromRawValue(it.b), it.c)
      }
      // The poll is still resolved through getPoll when the stored reply has a poll id.
      val poll = data.pollId?.let { getPoll(it) }
      return Message(
        id, cid, text, data.html, data.parentId, data.command, attachments, mentionedUsersIds,
        mentionedUsers, data.replyCount, data.deletedReplyCount,
        syncStatus = data.syncStatus,
        type = data.type,
        latestReactions = latestReactions,
        ownReactions = ownReactions,
        createdAt = data.createdAt,
        updatedAt = data.updatedAt,
        deletedAt = data.deletedAt,
        updatedLocallyAt = data.updatedLocallyAt,
        createdLocallyAt = data.createdLocallyAt,
        user = user,
        silent = data.silent,
        shadowed = data.shadowed,
        i18n = data.i18n,
        showInChannel = data.showInChannel,
        replyTo = null,
        replyMessageId = null,
        pinned = data.pinned,
        pinnedAt = data.pinnedAt,
        pinExpires = data.pinExpires,
        pinnedBy = pinnedBy,
        threadParticipants = threadParticipants,
        moderationDetails = moderationDetails,
        messageTextUpdatedAt = data.messageTextUpdatedAt,
        poll = poll,
      )
    }

    /**
     * Field f holds the user id; when it is null no lookup is made and the answer has no user.
     */
    @JvmStatic
    suspend fun toAnswer(entity: AnswerEntity, getUser: suspend (String) -> User): Answer {
      val userId = entity.f
      val user = if (userId == null) null else getUser(userId)
      return Answer(entity.a, entity.b, entity.c, entity.d, entity.e, user)
    }

    /**
     * Same rule as toAnswer: a null user id skips getUser and leaves the vote's user null.
     */
    @JvmStatic
    suspend fun toVote(entity: VoteEntity, getUser: suspend (String) -> User): Vote {
      val userId = entity.f
      val user = if (userId == null) null else getUser(userId)
      return Vote(entity.a, entity.b, entity.c, entity.d, entity.e, user)
    }

    /**
     * Shows DialogCard inside a Compose Dialog; the same onDismissRequest closes the dialog window
     * and is handed to the card, so either path runs one handler.
     */
    @Composable
    @JvmStatic
    fun AppDialog(
      title: String,
      showTitle: Boolean = true,
      message: String = "",
      annotatedMessage: AnnotatedString? = null,
      onDismissRequest: () -> Unit,
      secondaryButton: DialogButton? = null,
      primaryButton: DialogButton?,
      dismissBehavior: DismissBehavior,
      properties: DialogProperties = DialogProperties(),
    ) {
      Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        DialogCard(
          dismissBehavior, onDismissRequest, showTitle, title, message, annotatedMessage,
          secondaryButton, primaryButton,
        )
      }
    }

    /**
     * Shows the selected images row while anything is selected and the empty source bar otherwise.
     */
    @Composable
    @JvmStatic
    fun PickerBottomBar(
      state: State<PickerState>,
      actions: ImagePickerActions,
      viewModel: ImagePickerViewModel,
      remaining: Int,
    ) {
      if (state.value.selected.size > 0) {
        // The done callback reads state.value when it is clicked, so it passes the selection
        // current at that moment rather than the one captured when composed.
        SelectedImagesRow(
          state.value.selected,
          remaining,
          { actions.onDone(state.value.selected) },
          { from: Int, to: Int -> viewModel.moveSelected(from, to) },
          { item: ImageItem -> viewModel.toggleSelection(item) },
        )
      } else {
        EmptySelectionBar { source: MediaSource -> viewModel.onSourceSelected(source) }
      }
    }

    /**
     * Lays out up to two buttons evenly across the row; each runs its own onClick and then
     * onDismissRequest, so a button click always closes the dialog as well.
     */
    @Composable
    @JvmStatic
    fun DialogButtons(
      onDismissRequest: () -> Unit,
      secondaryButton: DialogButton?,
      primaryButton: DialogButton?,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(top = 30.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
      ) {
        // A null button is left out, so a dialog can show only the primary action.
        if (secondaryButton != null) {
          TextAction(
            secondaryButton.text,
            16.sp,
            FontWeight.Bold,
            Color.Black,
            colorResource(2131099733),
            colorResource(2131099708),
            2.0f,
          ) {
            secondaryButton.onClick()
            onDismissRequest()
          }
        }
        if (primaryButton != null) {
          TextAction(
            text = primaryButton.text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            onClick = {
              primaryButton.onClick()
              onDismissRequest()
            },
          )
        }
      }
    }

    /**
     * Skeleton for a loading list entry: a 90 dp square beside three bars at 60, 40 and 30 percent
     * of the row width, all drawn as translucent grey placeholders with the shared highlight.
     */
    @Composable
    @JvmStatic
    fun LoadingPlaceholder() {
      Row(
        modifier = Modifier.padding(12.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        Box(
          Modifier.size(90.dp).placeholder(
            color = Color.Gray.copy(alpha = 0.3f),
            highlight = rememberPlaceholderHighlight(),
          ),
        )
        Spacer(Modifier.width(16.dp))
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          Box(
            Modifier.height(20.dp).fillMaxWidth(0.6f).placeholder(
              color = Color.Gray.copy(alpha = 0.3f),
              highlight = rememberPlaceholderHighlight(),
            ),
          )
          Spacer(Modifier.height(8.dp))
          Box(
            Modifier.height(16.dp).fillMaxWidth(0.4f).placeholder(
              color = Color.Gray.copy(alpha = 0.3f),
              highlight = rememberPlaceholderHighlight(),
            ),
          )
          Spacer(Modifier.height(8.dp))
          Box(
            Modifier.height(20.dp).fillMaxWidth(0.3f).placeholder(
              color = Color.Gray.copy(alpha = 0.3f),
              highlight = rememberPlaceholderHighlight(),
            ),
          )
        }
      }
    }

    /**
     * Hosts the page list in a rounded sheet and wires its lifecycle to the view model.
     */
    @Composable
    @JvmStatic
    fun PageListSheet(url: String, viewModel: PageListViewModel) {
      val context = LocalContext.current
      val showActions = viewModel.showActions.collectAsState()
      val pageState = viewModel.pageState.collectAsState()
      val scope = rememberCoroutineScope()
      // isRefreshing is set by the refresh action in the actions sheet and handed to onResume, so
      // the view model sees it the next time the screen resumes.
      val isRefreshing = remember { mutableStateOf(false) }
      val lifecycle = LocalLifecycleOwner.current.lifecycle
      // The Unit key makes the load run once, when the sheet first enters composition, not on
      // every recomposition.
      LaunchedEffect(Unit) {
        viewModel.load(context, url)
      }
      LifecycleEffect(lifecycle) { viewModel.onResume(context, isRefreshing) }
      // Back presses are taken over while the sheet is composed and handled by the view model in a
      // coroutine tied to this composition.
      BackHandler {
        scope.launch { viewModel.onBackPressed() }
      }
      Surface(
        modifier = Modifier.padding(top = 76.dp),
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
      ) {
        PageListBody(viewModel, context, url, pageState)
      }
      // The actions sheet is present only while the view model's showActions flow is true.
      if (showActions.value) {
        PageActionsSheet(
          false,
          false,
          { viewModel.dismissActions() },
          { viewModel.share() },
          { viewModel.copyLink() },
          { isRefreshing.value = true },
          { page: String -> viewModel.openPage(context, page) },
          { from: Int, to: Int -> scope.launch { viewModel.movePage(from, to) } },
        )
      }
    }

    /**
     * An annotated message takes precedence and is drawn with BasicText's default style; only the
     * plain string gets the centred 16 sp style.
     */
    @Composable
    @JvmStatic
    fun DialogMessage(modifier: Modifier, message: String, annotatedMessage: AnnotatedString?) {
      if (annotatedMessage != null) {
        BasicText(annotatedMessage, modifier)
      } else {
        BasicText(
          message,
          modifier,
          TextStyle(
            color = colorResource(2131099708),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
          ),
        )
      }
    }

    /**
     * Title bar for the page list. With at most one page it shows a close icon at the top end;
     * with more pages it shows a back icon at the top start instead.
     */
    @Composable
    @JvmStatic
    fun PageListHeader(state: PageListState, viewModel: PageListViewModel) {
      Box(Modifier.fillMaxWidth().padding(12.dp, 16.dp, 12.dp, 16.dp)) {
        Text(
          stringResource(2131821273),
          Modifier.align(Alignment.Center),
          colorResource(2131099712),
          21.sp,
        )
        if (state.pages.size <= 1) {
          Icon(
            painterResource(2131231066),
            null,
            Modifier.align(Alignment.TopEnd).size(28.dp).padding(2.dp)
              .clickable { viewModel.close() },
            Color.Black,
          )
        } else {
          Icon(
            painterResource(2131231064),
            null,
            Modifier.align(Alignment.TopStart).size(28.dp).padding(2.dp)
              .graphicsLayer(scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1.0f else 1.0f)
              .clickable { viewModel.back() },
            Color.Black,
          )
        }
      }
    }

    /**
     * Row with a 79 by 24 dp image on the left and, on the right, an icon, the text and a forward
     * arrow; clicking the right part passes the text to onClick.
     */
    @Composable
    @JvmStatic
    fun LinkRow(
      imageUrl: String,
      iconUrl: String,
      text: String,
      color: Color,
      onClick: (String) -> Unit,
      modifier: Modifier,
    ) {
      Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp).height(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box {
          // The placeholder skeleton stands in both while loading and on error, so a failed image
          // never leaves a gap.
          SubcomposeImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.width(79.dp).height(24.dp),
            loading = { LoadingPlaceholder() },
            error = { LoadingPlaceholder() },
          )
        }
        Row(
          modifier = Modifier.fillMaxWidth().padding(start = 10.dp).singleClick(onClick = { onClick(text) }),
          horizontalArrangement = Arrangement.End,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The arrow icon in the row colour fills the icon slot both while loading and on error.
          SubcomposeImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            loading = { ArrowIcon(color) },
            error = { ArrowIcon(color) },
          )
          Spacer(Modifier.width(2.dp))
          // Weight 1 lets the text take the width left over between the icon and arrow, cut to one
          // ellipsized line.
          Text(
            text,
            Modifier.weight(1.0f),
            color,
            14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
          Spacer(Modifier.width(4.dp))
          Icon(forwardArrowIcon(), null, Modifier.size(18.dp), color)
        }
      }
    }

    /**
     * Draws nothing for a null spec. Otherwise it builds an AppDialog whose primary button
     * confirms; the cancel button exists only when the spec has cancel text.
     */
    @Composable
    @JvmStatic
    fun ConfirmDialog(spec: ConfirmDialogSpec?) {
      if (spec != null) {
        val title = spec.title.asString()
        val message = spec.message.asString()
        val confirmButton = DialogButton(spec.confirmText.asString(), spec.onConfirm)
        val cancelText = spec.cancelText
        val cancelButton = if (cancelText != null) DialogButton(cancelText.asString(), spec.onCancel) else null
        val dismissBehavior = DismissBehavior({}, true)
        AppDialog(
          title = title,
          message = message,
          onDismissRequest = { spec.onDismiss() },
          secondaryButton = cancelButton,
          primaryButton = confirmButton,
          dismissBehavior = dismissBehavior,
          properties = spec.properties,
        )
      }
    }

    /**
     * A four-column grid of picker tiles spaced 1.5 dp apart on both axes.
     */
    @Composable
    @JvmStatic
    fun ImageGrid(
      viewModel: ImagePickerViewModel,
      gridState: LazyGridState,
      state: State<PickerState>,
      context: Context,
      showPreview: Boolean,
    ) {
      val bottomPadding = dimensionResource(2131165812)
      // Fewer than four images do not fill a row, so bottom padding is added only from four images
      // on; for example 3 images get 0 dp and 4 get the dimension resource.
      val contentBottom: Dp = if (state.value.images.size < Integer.parseInt("4")) 0.dp else bottomPadding
      // The grid keeps its scroll position in the caller's gridState, which the scroll and
      // load-more effects on the picker screen read too.
      LazyVerticalGrid(
        columns = GridCells.Fixed(Integer.parseInt("4")),
        modifier = Modifier.background(colorResource(2131099727), RectangleShape),
        state = gridState,
        contentPadding = PaddingValues(bottom = contentBottom),
        verticalArrangement = Arrangement.spacedBy(1.5f.dp),
        horizontalArrangement = Arrangement.spacedBy(1.5f.dp),
      ) {
        // Each tile is the first commit's ItemRowContent (the grid's item content, which draws
        // ImagePickerItem with ItemSelectionCallback and ItemTapCallback); its state slot is typed
        // MutableState<Boolean> there and holds the picker state (collectAsState's, a MutableState).
        items(state.value.images.size) { index ->
          @Suppress("UNCHECKED_CAST")
          ItemRowContent(state.value.images, showPreview, state as MutableState<Boolean>, viewModel, context)(index)
        }
      }
    }

    /**
     * The image picker screen: it asks for storage permission, loads images once permission is
     * granted and stacks the grid with the bottom bar at its foot.
     */
    @Composable
    @JvmStatic
    fun ImagePickerScreen(
      images: List<ImageItem>,
      maxCount: Int,
      columns: Int,
      selectionEnabled: Boolean,
      viewModel: ImagePickerViewModel = koinViewModel(),
      actions: ImagePickerActions,
    ) {
      val context = LocalContext.current
      val state = viewModel.state.collectAsState()
      val gridState = rememberLazyGridState()
      val permissionRequested = remember { mutableStateOf(true) }
      val loaded = remember { mutableStateOf(false) }
      // These are written on every recomposition, so the view model always holds the latest limit
      // and selection setting.
      viewModel.maxCount = maxCount
      viewModel.selectionEnabled = selectionEnabled
      RequestStoragePermission(permissionRequested)
      // The loaded flag keeps loadImages from running again on later recompositions once it has
      // been called.
      if (permissionRequested.value && !loaded.value) {
        val source = MediaSource.IMAGE_GALLERY
        OnPermissionGranted({
          loaded.value = true
          viewModel.loadImages(context, images)
        }, null)
      }
      val showPreview = remember { mutableStateOf(false) }
      GridLoadMoreEffect(gridState, state, viewModel, context)
      // While the grid is scrolling with images present, showPreview turns on and the tiles draw
      // blank boxes for images not yet loaded.
      GridScrollEffect(gridState, state) { showPreview.value = it }
      Box(
        Modifier.background(Color.Black, RectangleShape).then(Modifier.fillMaxSize()).padding(top = 45.dp),
      ) {
        ImageGrid(viewModel, gridState, state, context, showPreview.value)
        Box(
          Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
          contentAlignment = Alignment.Center,
        ) {
          // Remaining picks are maxCount minus the view model's selected offset; for example a
          // limit of 10 with an offset of 3 leaves 7.
          PickerBottomBar(state, actions, viewModel, maxCount - viewModel.selectedOffset)
        }
      }
    }

    /**
     * Calls onResume on every ON_RESUME event while composed; the observer is removed when the
     * effect leaves composition or the lifecycle changes.
     */
    @Composable
    @JvmStatic
    fun LifecycleEffect(lifecycle: Lifecycle, onResume: () -> Unit) {
      // Keyed on lifecycle only, so the onResume captured when the effect starts stays in use
      // until the lifecycle itself changes.
      DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
          if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
          }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
      }
    }

    @Composable
    @JvmStatic
    fun PageListStatus(pageListStateNew: PageListState, onRetry: () -> Unit) {
      // A null status draws nothing; otherwise each paging state gets its view, retry and error
      // both call onRetry, and an empty state draws nothing.
      val status = pageListStateNew.status
      if (status != null) {
        PagedContent(
          status,
          retryContent = { RetryView(onRetry) },
          errorContent = { ErrorView(onRetry) },
          loadingContent = { LoadingPlaceholder() },
          appendLoadingContent = { LoadingPlaceholder() },
          emptyContent = {},
        )
      }
    }

    @Composable
    @JvmStatic
    fun ArrowIcon(color: Color) {
      Image(
        painterResource(2131231186),
        null,
        Modifier.size(18.dp),
        colorFilter = ColorFilter.tint(color),
      )
    }

    @Composable
    @JvmStatic
    fun BackgroundImage() {
      ModelImage(model = 2131231188, contentDescription = null, modifier = Modifier.fillMaxSize())
    }

    /**
     * Relaunches whenever the scrolling flag flips and reports true only while scrolling with at
     * least one image; a stop always reports false.
     */
    @Composable
    @JvmStatic
    fun GridScrollEffect(
      gridState: LazyGridState,
      state: State<PickerState>,
      onScrollChanged: (Boolean) -> Unit,
    ) {
      val scrolling = gridState.isScrollInProgress
      LaunchedEffect(scrolling) {
        onScrollChanged(scrolling && state.value.images.isNotEmpty())
      }
    }

    /**
     * Keyed on gridState, so the view model starts observing scrolling once per grid state, in a
     * scope tied to this composition.
     */
    @Composable
    @JvmStatic
    fun GridLoadMoreEffect(
      gridState: LazyGridState,
      state: State<PickerState>,
      viewModel: ImagePickerViewModel,
      context: Context,
    ) {
      val scope = rememberCoroutineScope()
      LaunchedEffect(gridState) {
        viewModel.observeScroll(gridState, state, scope, context)
      }
    }

    /** [ImagePickerItem] under its lowered name, as its restart app/auth/flow/ComposeUpdateLambda calls it. */
    @JvmStatic
    fun ImageItem(imageItem: ImageItem, showPreview: Boolean, imagePickerState: State<PickerState>, itemSelectClick: (ImageItem) -> Unit, itemImgClick: (ImageItem) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
      (@Composable { ImagePickerItem(imageItem, showPreview, imagePickerState, itemSelectClick, itemImgClick) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

    /**
     * The gallery picker (app/ui/util/PickerJoins' ImageGalleryPicker) in its lowered form, as its restart
     * app/auth/flow/RenderLambda calls it: [processIntent] gets the submitted images.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ImageGalleryPicker(images: List<*>?, maxSelection: Int, minSelection: Int, loadVideo: Boolean, viewModel: app.media3.MediaPickerViewModel?, processIntent: ok.feature.lambda.SwitchLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
      (@Composable { ImageGalleryPicker(images as List<ImageItem>?, maxSelection, minSelection, loadVideo, viewModel) { processIntent(it) } } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

    /**
     * One 100 dp picker tile. In preview mode an image not yet marked loaded is drawn as a plain
     * box; otherwise the image is drawn cropped, with a badge when the item asks for one and the
     * selection overlay on top.
     */
    @Composable
    @JvmStatic
    fun ImagePickerItem(
      imageItem: ImageItem,
      showPreview: Boolean,
      imagePickerState: State<PickerState>,
      itemSelectClick: (ImageItem) -> Unit,
      itemImgClick: (ImageItem) -> Unit,
    ) {
      val context = LocalContext.current
      // Maps image path to a loaded flag; it is filled only from the tracked local-image painter's
      // state callback below.
      val loadedImgs = remember { mutableStateMapOf<String?, Boolean>() }
      if (showPreview) {
        val path = imageItem.path
        // While preview mode is on (the grid scrolling), an image at a path that has not yet
        // reported a load state shows as a blank tile. loadedImgs is remembered per item, so that
        // state lives only while this item is composed.
        if (path == null || path.length == 0 || loadedImgs[imageItem.path] != true) {
          Box(Modifier.background(colorResource(2131099729), RectangleShape).size(100.dp))
          w(imageItem, imagePickerState, { itemSelectClick(imageItem) })
          return
        }
      }
      val path = imageItem.path
      // Paths starting with http, ignoring case, load directly; any other path is turned into a
      // media Uri first.
      val painter: RequestPainter = if (path != null && path.startsWith("http", false)) {
        val builder = ImageLoadRequestBuilder(LocalContext.current)
        builder.data = imageItem.path
        rememberRequestPainter(builder.build())
      } else {
        val builder = ImageLoadRequestBuilder(LocalContext.current)
        builder.data = toMediaUri(context, imageItem.path)
        // Local images are requested at a fixed 400 by 400 size.
        val size = imageSize(Integer.parseInt("400"), Integer.parseInt("400"))
        builder.sizeResolver = FixedSizeResolver(size)
        val request = builder.build()
        // Any reported state marks the path as loaded, which lets later preview-mode passes draw
        // the image instead of the blank box.
        rememberTrackedPainter(request, onState = { loadedImgs[imageItem.path] = true })
      }
      runCatching {
        Box(Modifier.size(100.dp)) {
          Image(
            painter,
            null,
            Modifier.size(100.dp).background(colorResource(2131099729), RectangleShape)
              .singleClick(onClick = { itemImgClick(imageItem) }),
            contentScale = ContentScale.Crop,
          )
          // The badge sits at the bottom end corner of the tile and is drawn only for items whose
          // showBadge is set.
          if (imageItem.showBadge) {
            SelectedBadge(
              context,
              imageItem,
              Modifier.align(Alignment.BottomEnd).background(Color.Green, RectangleShape).wrapContentSize(),
            )
          }
        }
      }
      w(imageItem, imagePickerState, { itemSelectClick(imageItem) })
      SelectionOverlay(imagePickerState, imageItem)
    }

    // Returns the fragment operation state: 2 = visible, 3 = gone, 4 = invisible
    @JvmStatic
    fun toVisibilityState(view: View): Int {
      // A visible view with zero alpha counts as invisible, so faded-out views map to 4 before the
      // plain visibility check.
      if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
        return 4
      }

      val visibility = view.visibility
      return when (visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
      }
    }

    @JvmStatic
    fun Modifier.withBorder(width: Dp, color: Color, shape: RoundedCornerShape): Modifier =
      this.border(width, SolidColor(color), shape)

    /**
     * Walks the view and all its descendants and disposes the Compose composition of each release
     * listener stored on them, last listener first.
     */
    @JvmStatic
    fun cancelAnimatorsInHierarchy(view: View) {
      // Yields the view itself and every descendant at any depth.
      val views = sequence {
        val pending = ArrayDeque<View>()
        pending.add(view)
        while (pending.isNotEmpty()) {
          // removeLast makes the walk depth first, with later children reached before earlier
          // ones.
          val current = pending.removeLast()
          if (current is ViewGroup) {
            val childCount = current.childCount
            for (i in 0 until childCount) {
              pending.add(current.getChildAt(i))
            }
          }
          yield(current)
        }
      }
      for (child in views) {
        // getOrCreateViewTag stores an empty holder on any view that lacks one, so the walk leaves
        // a holder tag on every view it visits. Every listener must be a ComposeReleaseListener or
        // the cast below throws.
        val listeners = getOrCreateViewTag(child).listeners
        for (i in listeners.lastIndex downTo 0) {
          (listeners[i] as ComposeReleaseListener).view.disposeComposition()
        }
      }
    }

    /**
     * Limits value to the range min to max, checking min first. For example (5, 0, 3) gives 3;
     * when min exceeds max, a value below min returns min, so (5, 10, 3) gives 10.
     */
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = when {
      value < min -> min
      value > max -> max
      else -> value
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun parseAccessToken(jsonObject: JSONObject): AuthToken {
      // Only format versions up to 1 are accepted; a higher number throws AuthException before any
      // other field is read.
      val version = jsonObject.getInt("version")
      if (version > 1) {
        throw AuthException("Unknown AccessToken serialization format.")
      }

      // Keys read with get* are required and throw JSONException when absent; expired_permissions,
      // data_access_expiration_time and graph_domain are optional.
      val token = jsonObject.getString("token")
      val expires = Date(jsonObject.getLong("expires_at"))
      val permissions = jsonObject.getJSONArray("permissions")
      val declinedPermissions = jsonObject.getJSONArray("declined_permissions")
      val expiredPermissions = jsonObject.optJSONArray("expired_permissions")
      val lastRefresh = Date(jsonObject.getLong("last_refresh"))
      // valueOf throws IllegalArgumentException for a name that matches no TokenSource constant.
      val source = TokenSource.valueOf(jsonObject.getString("source"))
      val applicationId = jsonObject.getString("application_id")
      val userId = jsonObject.getString("user_id")
      // A missing value defaults to 0, which gives a Date at the epoch rather than null.
      val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
      val graphDomain = jsonObject.optString("graph_domain", null)
      // The argument order differs from the read order: application id and user id come right
      // after the token, and the three permission lists come before the source and the dates.
      return AuthToken(
        token,
        applicationId,
        userId,
        toStringList(permissions),
        toStringList(declinedPermissions),
        if (expiredPermissions == null) ArrayList() else toStringList(expiredPermissions),
        source,
        expires,
        lastRefresh,
        dataAccessExpirationTime,
        graphDomain,
      )
    }

    /**
     * Copies the message with the new cid and applies the same change down the whole replyTo
     * chain, so every reply in it moves to the new channel as well.
     */
    @JvmName("copyMessageWithCid")
    @JvmStatic
    fun Message.copyWithCid(cid: String): Message {
      return copy(cid = cid, replyTo = replyTo?.copyWithCid(cid))
    }

    /**
     * Reference equality first, so two nulls compare equal and a null against a non-null is false
     * without calling equals.
     */
    @JvmStatic
    fun equalsNullable(x: Any?, y: Any?): Boolean = x === y || (x != null && x == y)

    @JvmStatic
    fun getCurrentAccessToken(): AuthToken? = AuthTokenManager.getInstance().currentToken

    /**
     * Reads key from the nested map_state bundle, or returns null when that bundle is absent. The
     * class loader is set on both bundles first so custom Parcelable types can be unmarshalled.
     */
    @JvmStatic
    fun getParcelableFromMapState(key: String?, parcelable: Bundle): Parcelable? {
      val classLoader = ViewHelpers::class.java.classLoader
      checkNotNullArg(classLoader)
      parcelable.classLoader = classLoader
      val bundle = parcelable.getBundle("map_state") ?: return null

      bundle.classLoader = classLoader
      return bundle.getParcelable(key)
    }

    /**
     * Writes value under key in the nested map_state bundle, creating it when absent, and puts the
     * nested bundle back so a newly created one is stored in p.
     */
    @JvmStatic
    fun putParcelableInMapState(p: Bundle, key: String?, value: Parcelable?) {
      val classLoader = ViewHelpers::class.java.classLoader
      checkNotNullArg(classLoader)
      p.classLoader = classLoader
      val bundle = p.getBundle("map_state") ?: Bundle()
      bundle.classLoader = classLoader
      bundle.putParcelable(key, value)
      p.putBundle("map_state", bundle)
    }

    /**
     * On API 26 and up a wrapper is replaced by the callback it wraps; any other callback, and
     * every callback below 26, is returned as given.
     */
    @JvmStatic
    fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
      val r2 = if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
        callback.wrapped
      } else {
        callback
      }

      return r2
    }

    /**
     * Wraps only on API 26 and 27 and never wraps null or an existing wrapper, so repeated calls
     * do not stack wrappers; any other case returns the callback unchanged.
     */
    @JvmStatic
    fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
      val sdk = Build.VERSION.SDK_INT
      if (sdk in 26..27 && callback !is ActionModeCallbackWrapper && callback != null) {
        return ActionModeCallbackWrapper(callback, textView)
      }

      return callback
    }
  }
}
