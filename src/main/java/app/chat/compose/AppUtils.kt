/*
 * Gathers unrelated static helpers in the companion of an abstract class: an ELF needed-library
 * reader, a Cache-Control parser, WAV chunk helpers, text-selection anchor math, saving and
 * loading one events file, a permission-fragment launcher, an app-indexing request builder and
 * composable UI functions. Each composable with a block body opens a restart group and folds
 * per-parameter change checks into a dirty bit mask. It skips its body when every checked slot
 * reports unchanged and the composer allows skipping; otherwise it composes its content.
 * Afterwards it gives the recompose scope a block that reruns it with the same arguments.
 * CountryPrivacyDialog hands its dirty bits to ConfirmButtons, and ItemList builds ClickableLabel
 * chips. Shared state is two cached icon vectors and the events file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "DEPRECATION_ERROR", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.compose

import agreement.TextViewFactory
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.t_2
import arrowicon.ArrowRightIcon
import borders.Borders
import buttons.ButtonsRecompose
import callbacks.PermissionResultHandler
import checkicon.CheckIcon
import chips.ChipClick
import chips.ChipItem
import chips.ChipListRecompose
import chips.ChipRecompose
import colorres.ColorResources
import com.facebook.react.bridge.Promise
import com.facebook.soloader.f_2
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams
import com.dortefen.service.api.location.PlaceInfo
import composeutil.NodeEnds
import countrydialog.ConfirmDialogViewModel
import countrydialog.DialogOption
import countrydialog.OptionClickHandler
import datastore.PreferenceStore
import ui.unit.Density
import dialogactions.CloseAction
import dialogactions.ListDialogContent
import dialogactions.ScopeDismissAction
import dialogcontent.ConfirmDialogContent
import dialogs.Dialogs
import dropdown.DropdownContent
import dropdown.DropdownRecompose
import effects.LifecycleEffect
import elf.ElfFormatException
import extractor.ExtractorInput
import font.FontWeights
import foundation.LazyGrids
import foundation.SelectionLayout
import graphics.Graphics
import graphics.Palette
import graphics.Shape
import graphics.SolidColor
import gridcells.FixedCells
import gridcontent.ButtonLabel
import gridcontent.GridItems
import gridcontent.TitleRecompose
import highlight.HighlightText
import http.CacheControl
import http.Headers
import httputil.HttpUtil
import interaction.MutableInteractionSource
import io.getstream.chat.android.models.User
import ioutil.CloseUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.RowPolicies
import layouts.RowScopeInstance
import layouts.Spacers
import lifecyclelocals.LifecycleLocals
import listdialog.DialogConfig
import locals.UiLocals
import locationui.SearchPanelContent
import locationui.SearchPanelRecompose
import locationui.SelectableRowRecompose
import app.ui.compose.ButtonDefaults
import material.ColorScheme
import material.ColorSchemeLocals
import material.Components
import material.Icons
import material.Surfaces
import material.Texts
import material.Typography
import material.TypographyLocals
import media.ParserException
import messages.MessageRecompose
import moreclick.ClickAction
import node.NodeSetters
import notifications.ProxyNotificationInitializer
import permissions.PermissionFragment
import popup.PopupProperties
import popup.Popups
import prefsupdate.PreferencesUpdater
import recompose.FourArgRecompose
import recompose.ThreeArgRecompose
import recomposeextra.FiveArgRecompose
import requests.RequestFactory
import rowscope.RowScopes
import runtime.Composer
import runtime.ComposerCompanion
import runtime.Effects
import runtime.ScopeHolder
import runtime.Updater
import scroll.ScrollState
import scrolling.Scrolls
import sdk.AccessToken
import app.media.GraphRequest
import sdk.RequestCallback
import sdk.SdkContext
import searchinput.SearchEvent
import searchinput.SearchInputs
import selection.AnchorInfo
import selection.AnchorProvider
import selection.BoundaryFunction
import selection.CurrentLineProvider
import selection.Selection
import selectioninfo.SelectableInfo
import session.DeviceSessionIds
import shapes.Shapes
import stringres.StringResources
import style.TextAlign
import taskresults.TaskResults
import tasks.CompletionSource
import text.TextLayoutResult
import text.TextStyle
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import units.TextUnits
import util.DebugLog
import util.ParsableByteArray
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.PathCommands
import vector.RelativeLineTo
import wav.ChunkHeader
import app.screen.block
import app.screen.changedBoolean
import app.screen.changedFloat
import app.screen.changedInt
import app.screen.changedLong
import app.screen.endGroup
import app.screen.isDefaultsInvalid
import app.screen.isSkipping
import composeruntime.currentLocalMap

abstract class AppUtils {

    abstract fun onFailure(error: Throwable)

    abstract fun onEvent(event: SearchEvent)

    companion object {
        /** ComposeCallAdapter kind 4 hands its close icon: the list dialog with [listdialog.DialogConfig] made from it. */
        @JvmStatic fun ListDialog(list: List<*>, onClose: () -> Unit, onItemClick: (Any?) -> Unit, closeIcon: app.dialog2.DialogCloseIcon?, composer: Composer, changed: Int) =
            ListDialog(list, onClose, onItemClick, closeIcon?.let { DialogConfig(it.onClick, it.show) }, composer, changed)
        // Name of the app-private file that savePersistedEvents writes and that
        // loadPersistedEvents reads and then deletes; both resolve it through SdkContext's
        // application context.
        private const val EVENTS_PERSISTENCE_FILENAME = "AppEventsLogger.persistedevents"

        // Returns the names listed by a shared library's needed-library entries, in file order. It
        // reads the ELF header and finds the first program header whose type word is 2 to locate
        // the dynamic section. It walks that section once to count tag-1 entries and find the
        // tag-5 string-table address, and maps that address to a file offset through the type-1
        // segment containing it. A second walk then reads each name. Structural inconsistencies
        // raise ElfFormatException, and a short read raises it through readFully.
        @JvmStatic
        @Throws(IOException::class)
        fun readElfNeededLibs(file: f_2): Array<String?> {
            // One 8-byte scratch buffer serves every read. readFully resets its position and limit
            // each time, so a value must be taken out of the buffer before the next read.
            val buf = ByteBuffer.allocate(8)
            buf.order(ByteOrder.LITTLE_ENDIAN)
            // The magic word is read before any byte-order decision, so it is always compared as a
            // little-endian value of the first four bytes.
            val magic = readElfUnsignedInt(file, buf, 0)
            if (magic != 0x464c457fL) {
                throw ElfFormatException("file is not ELF: 0x" + java.lang.Long.toHexString(magic))
            }
            // Identification byte 4 selects the layout: 1 means 32-bit field sizes and positions,
            // and any other value takes the 64-bit branches throughout.
            readFully(file, buf, 1, 4)
            val is32: Boolean = buf.get().toUByte() == 1.toUByte()
            // Identification byte 5 equal to 2 switches all later multi-byte reads to big-endian;
            // any other value keeps little-endian.
            readFully(file, buf, 1, 5)
            if (buf.get().toUByte() == 2.toUByte()) {
                buf.order(ByteOrder.BIG_ENDIAN)
            }
            // Program-header table offset: a 4-byte field at 28 for 32-bit files, an 8-byte field
            // at 32 for 64-bit files.
            var phOff: Long
            if (is32) {
                phOff = readElfUnsignedInt(file, buf, 28)
            } else {
                readFully(file, buf, 8, 32)
                phOff = buf.getLong()
            }
            val phnum: Long
            // The entry count is a 2-byte field at 44 or 56, masked so values above 32767 stay
            // positive; for example 0xffff reads as 65535 and not -1.
            if (is32) {
                readFully(file, buf, 2, 44)
                phnum = buf.getShort().toLong() and 0xffffL
            } else {
                readFully(file, buf, 2, 56)
                phnum = buf.getShort().toLong() and 0xffffL
            }
            // Size of one program header, read from 42 or 54; it is the stride for both walks over
            // the header table.
            readFully(file, buf, 2, (if (is32) 42 else 54).toLong())
            val phentsize: Int = buf.getShort().toInt() and 0xffff
            val phnum2: Long
            // A count of 0xffff means the real count does not fit in the header. It is then read
            // from the first section header, at the section-table offset plus 28 or 44.
            if (phnum == 0xffffL) {
                val shoff: Long
                if (is32) {
                    shoff = readElfUnsignedInt(file, buf, 32)
                } else {
                    readFully(file, buf, 8, 40)
                    shoff = buf.getLong()
                }
                phnum2 =
                    if (is32) readElfUnsignedInt(file, buf, shoff + 28) else readElfUnsignedInt(
                        file,
                        buf,
                        shoff + 44
                    )
            } else {
                phnum2 = phnum
            }
            // Scans headers in order and keeps the file offset of the first one whose type is 2;
            // later matches are ignored. With phOff 64 and phentsize 56, headers are checked at
            // 64, 120, 176 and so on.
            var dynOff = 0L
            var phdrOffset = phOff
            for (phIndex in 0 until phnum2) {
                if (readElfUnsignedInt(file, buf, phdrOffset) != 2L) {
                    phdrOffset += phentsize.toLong()
                    continue
                }
                dynOff = if (is32) {
                    readElfUnsignedInt(file, buf, phdrOffset + 4)
                } else {
                    readFully(file, buf, 8, phdrOffset + 8)
                    buf.getLong()
                }
                break
            }
            // An offset of 0 doubles as not found, so both a missing type-2 header and one whose
            // offset field is 0 end the parse here.
            if (dynOff == 0L) {
                throw ElfFormatException("ELF file does not contain dynamic linking information")
            }
            // First pass over the dynamic entries. Each entry is a tag followed by a value, 8
            // bytes in 32-bit files and 16 in 64-bit ones. The do-while also handles the tag-0
            // entry that ends the table and then stops, so a table with no tag 0 keeps reading
            // until readFully runs out of file.
            var offset = dynOff
            var dtStrTab = 0L
            var dtNeededCount = 0
            var tag: Long
            do {
                tag = if (is32) {
                    readElfUnsignedInt(file, buf, offset)
                } else {
                    readFully(file, buf, 8, offset)
                    buf.getLong()
                }
                // Tag-1 entries are only counted in this pass so the result array can be sized;
                // the guard keeps the Int counter from wrapping.
                if (tag == 1L) {
                    if (dtNeededCount == Int.MAX_VALUE) {
                        throw ElfFormatException("malformed DT_NEEDED section")
                    }
                    dtNeededCount++
                } else if (tag == 5L) {
                    dtStrTab = if (is32) {
                        readElfUnsignedInt(file, buf, offset + 4)
                    } else {
                        readFully(file, buf, 8, offset + 8)
                        buf.getLong()
                    }
                }
                // Advances by one entry; the stride matches the tag/value pair size chosen by
                // is32.
                offset += (if (is32) 8 else 16).toLong()
            } while (tag != 0L)
            // Without a tag-5 entry there is no string-table address to resolve the names against.
            if (dtStrTab == 0L) {
                throw ElfFormatException("Dynamic section string-table not found")
            }
            // Second header walk, reusing phOff as the cursor because the table start is no longer
            // needed. The tag-5 value is a virtual address, so it is translated through the type-1
            // header whose range from p_vaddr up to p_vaddr + p_memsz contains it.
            var strTabOffset = 0L
            var phIndex = 0L
            while (phIndex < phnum2) {
                val p_type = readElfUnsignedInt(file, buf, phOff)
                if (p_type == 1L) {
                    val p_vaddr = if (is32) {
                        readElfUnsignedInt(file, buf, phOff + 8)
                    } else {
                        readFully(file, buf, 8, phOff + 16)
                        buf.getLong()
                    }
                    val p_memsz = if (is32) {
                        readElfUnsignedInt(file, buf, phOff + 20)
                    } else {
                        readFully(file, buf, 8, phOff + 40)
                        buf.getLong()
                    }
                    // Example: p_vaddr 0x1000, p_memsz 0x3000, a segment file offset of 0x800 and
                    // dtStrTab 0x1200 give strTabOffset 0x800 + 0x200 = 0xA00. The first
                    // containing segment wins.
                    if (p_vaddr <= dtStrTab && dtStrTab < p_vaddr + p_memsz) {
                        strTabOffset = (if (is32) {
                            readElfUnsignedInt(file, buf, phOff + 4)
                        } else {
                            readFully(file, buf, 8, phOff + 8)
                            buf.getLong()
                        }) + (dtStrTab - p_vaddr)
                        break
                    }
                }
                phOff += phentsize.toLong()
                phIndex++
            }
            // Zero again means not found; it covers both no containing segment and a computed
            // offset of 0.
            if (strTabOffset == 0L) {
                throw ElfFormatException("did not find file offset of DT_STRTAB table")
            }
            // The second dynamic-section pass fills the array in the same entry order the first
            // pass counted, so result[index] follows file order.
            val result = arrayOfNulls<String>(dtNeededCount)
            var index = 0
            offset = dynOff
            do {
                tag = if (is32) {
                    readElfUnsignedInt(file, buf, offset)
                } else {
                    readFully(file, buf, 8, offset)
                    buf.getLong()
                }
                if (tag == 1L) {
                    // Each tag-1 value is an offset into the string table; adding strTabOffset
                    // gives the file position of that name.
                    val fileOffset = strTabOffset + if (is32) {
                        readElfUnsignedInt(file, buf, offset + 4)
                    } else {
                        readFully(file, buf, 8, offset + 8)
                        buf.getLong()
                    }
                    // Names are read one byte per readFully call until a zero byte. Each byte
                    // becomes the char with the same code, so bytes above 127 map to
                    // U+0080..U+00FF and are not decoded as UTF-8.
                    val builder = StringBuilder()
                    var i = fileOffset
                    while (true) {
                        readFully(file, buf, 1, i++)
                        val c: UByte = buf.get().toUByte()
                        if (c == 0.toUByte()) {
                            break
                        }
                        builder.append(c.toInt().toChar())
                    }
                    result[index] = builder.toString()
                    // Same wrap guard as in the counting pass.
                    if (index == Int.MAX_VALUE) {
                        throw ElfFormatException("malformed DT_NEEDED section")
                    }
                    index++
                }
                offset += (if (is32) 8 else 16).toLong()
            } while (tag != 0L)
            // If fewer names were read than counted, the array would still hold null slots, so
            // that case is rejected instead of returned.
            if (index != dtNeededCount) {
                throw ElfFormatException("malformed DT_NEEDED section")
            }
            return result
        }

        // Reads 4 bytes at offset in the buffer's current byte order and widens them without sign,
        // so the bytes FF FF FF FF give 4294967295, not -1.
        @JvmStatic
        @Throws(IOException::class)
        fun readElfUnsignedInt(f: f_2, buf: ByteBuffer, offset: Long): Long {
            readFully(f, buf, 4, offset)
            return buf.getInt().toLong() and 0xffffffffL
        }

        // Returns at once if the preference proxy_notification_initialized is already true.
        // Otherwise the delegation switch starts at true and is overridden by the application
        // meta-data key when that key is present. A NameNotFoundException is swallowed and keeps
        // the default. The preference flag itself is not written by this method.
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            val prefs = ProxyNotificationPreferences.getPreferences(context)
            val initialized = prefs.getBoolean("proxy_notification_initialized", false)
            if (initialized) {
                return
            }
            var proxyNotificationEnabled = true
            try {
                val applicationContext = context.getApplicationContext()
                val pm: PackageManager? = applicationContext.getPackageManager()
                if (pm != null) {
                    val metadata: Bundle? =
                        pm.getApplicationInfo(
                            applicationContext.getPackageName(),
                            PackageManager.GET_META_DATA
                        )?.metaData
                    // containsKey is checked first because Bundle.getBoolean returns false for a
                    // missing key, which would turn delegation off for apps that never declared
                    // it.
                    if (metadata != null && metadata.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        proxyNotificationEnabled = metadata.getBoolean(
                            "firebase_messaging_notification_delegation_enabled"
                        )
                    }
                }
            } catch (_: PackageManager.NameNotFoundException) {
            }
            // Only API 29 and above run ProxyNotificationInitializer, handing it the context, a
            // fresh CompletionSource and the resolved switch.
            if (Build.VERSION.SDK_INT >= 29) {
                val job = CompletionSource()
                val executor = ProxyNotificationInitializer(0, context, job, proxyNotificationEnabled)
                executor.run()
            } else {
                TaskResults.forResult(null)
            }
        }

        // Returns a copy of the receiver whose listed profile fields come from that; every User
        // property not named in the copy call keeps the receiver's value.
        @JvmStatic
        fun User.mergeUserData(that: User): User =
            copy(
                extraData = that.extraData,
                name = that.name,
                image = that.image,
                role = that.role,
                createdAt = that.createdAt,
                updatedAt = that.updatedAt,
                lastActive = that.lastActive,
                banned = that.banned,
                privacySettings = that.privacySettings,
            )

        /** Parse the Cache-Control header. */
        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (i in 0 until headers.size()) {
                val name = headers.name(i)
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    // A second Cache-Control header keeps the first raw value but marks it
                    // unusable; the directives of every Cache-Control header are still parsed and
                    // merged.
                    if (headerValue != null) {
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if (!name.equals("Pragma", ignoreCase = true)) {
                    continue
                } else {
                    canUseHeaderValue = false
                }
                var pos = 0
                // Tokenizer: a directive runs up to '=', ',' or ';'. Tracing "max-age=60,
                // private": the directive max-age stops at '=', and the parameter 60 stops at ','.
                // The next pass starts on that ',' and yields an empty directive that matches
                // nothing and only consumes it. The last pass reads " private", trimmed to
                // private, with no parameter.
                while (pos < value.length) {
                    val tokenStart = pos
                    while (pos < value.length && !"=,;".contains(value[pos])) {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    val parameter: String?
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        // No '=' follows, so this steps over the separator (or past the end) and
                        // leaves the directive without a parameter.
                        pos++
                        parameter = null
                    } else {
                        // Steps over '=' and any spaces or tabs before the parameter value.
                        pos++
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }
                        // A quoted parameter runs to the next '"' (or to the end of the value) with
                        // no trimming. Parsing then resumes right after the closing quote.
                        if (pos < value.length && value[pos] == '"') {
                            pos++
                            val parameterEnd = value.indexOf('"', pos).let { if (it == -1) value.length else it }
                            parameter = value.substring(pos, parameterEnd)
                            pos = parameterEnd + 1
                        } else {
                            // An unquoted parameter runs to the next ',' or ';' and is trimmed.
                            // pos stays on that separator, which the next pass consumes as an
                            // empty directive.
                            val parameterStart = pos
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }
                    when {
                        // Matching ignores case. Unknown directives and the empty ones produced by
                        // separators fall through every branch, and a repeated directive
                        // overwrites the earlier value.
                        directive.equals("no-cache", ignoreCase = true) -> noCache = true
                        directive.equals("no-store", ignoreCase = true) -> noStore = true
                        // Numeric directives hand their parameter to HttpUtil.toNonNegativeInt;
                        // the parameter is null when the directive had no '=' part.
                        directive.equals("max-age", ignoreCase = true) -> maxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        directive.equals("s-maxage", ignoreCase = true) -> sMaxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        directive.equals("private", ignoreCase = true) -> isPrivate = true
                        directive.equals("public", ignoreCase = true) -> isPublic = true
                        directive.equals("must-revalidate", ignoreCase = true) -> mustRevalidate = true
                        // max-stale hands Int.MAX_VALUE to toNonNegativeInt, where the other
                        // numeric directives hand -1.
                        directive.equals("max-stale", ignoreCase = true) -> maxStaleSeconds = HttpUtil.toNonNegativeInt(Int.MAX_VALUE, parameter)
                        directive.equals("min-fresh", ignoreCase = true) -> minFreshSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        directive.equals("only-if-cached", ignoreCase = true) -> onlyIfCached = true
                        directive.equals("no-transform", ignoreCase = true) -> noTransform = true
                        directive.equals("immutable", ignoreCase = true) -> immutable = true
                    }
                }
            }
            if (!canUseHeaderValue) {
                headerValue = null
            }
            return CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
                mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform,
                immutable, headerValue)
        }

        /**
         * Fully read `size` bytes into `buffer` from `file` at `start`. The buffer's position is reset to 0 after the call. The method clobbers the buffer's `position` and `limit`.
         *
         * @throws IOException in case of I/O error or insufficient data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(file: f_2, buffer: ByteBuffer, size: Int, start: Long) {
            (buffer as Buffer).position(0)
            (buffer as Buffer).limit(size)
            // The parameter is shadowed by a local so it can advance as the loop makes progress.
            var start = start
            // Loops until the limit set above is reached. Each value returned by file.D is added
            // to start, and -1 ends the loop early.
            while (buffer.remaining() > 0) {
                val r = file.D(buffer, start)
                if (r == -1) {
                    break
                }
                start = start + r
            }
            // Room left after -1 means the file ended before size bytes were filled. This surfaces
            // as ElfFormatException, so readElfNeededLibs reports truncation with the same
            // exception type as its format errors.
            if (buffer.remaining() > 0) {
                throw ElfFormatException("ELF file truncated")
            }
            (buffer as Buffer).position(0)
        }

        // Loads the saved events object and deletes its file in finally after every attempt. A
        // missing file quietly yields a new empty PersistedEvents. Any other failure, including a
        // failed cast or deserialization, is logged and also yields an empty object. @Synchronized
        // makes concurrent calls to this method run one at a time.
        @Synchronized
        @JvmStatic
        fun loadPersistedEvents(): PersistedEvents {
            val context = SdkContext.getApplicationContext()
            var events: PersistedEvents? = null
            var ois: ObjectInputStream? = null
            try {
                val inStream = context.openFileInput(EVENTS_PERSISTENCE_FILENAME)
                ois = PersistedEventsInputStream(BufferedInputStream(inStream))
                events = ois.readObject() as PersistedEvents
            } catch (_: FileNotFoundException) {
            } catch (e: Exception) {
                Log.w("T5.g", "Got unexpected exception while reading events: ", e)
            } finally {
                // The stream is closed before the delete, and the delete runs even when reading
                // failed, so an unreadable file is not read again on the next call.
                CloseUtil.closeQuietly(ois)
                try {
                    context.getFileStreamPath(EVENTS_PERSISTENCE_FILENAME).delete()
                } catch (e: Exception) {
                    Log.w("T5.g", "Got unexpected exception when removing events file: ", e)
                }
            }
            return events ?: PersistedEvents()
        }

        // Requests permissions through a PermissionFragment attached to a FragmentActivity under
        // the tag FB_RN_FRAGMENT_TAG_PERMISSION, so a later call finds and reuses the same
        // fragment. Results reach callback through a PermissionResultHandler built with the
        // activity and fragment manager. This method only touches the promise on its two failure
        // paths; success is reported through callback alone.
        @JvmStatic
        fun requestPermissions(
            activity: Activity?,
            promise: Promise?,
            permissions: Array<String>,
            callback: (Any?, Any?) -> Unit
        ) {
            if (activity != null && activity is FragmentActivity) {
                // A failure anywhere in the setup counts as a missing fragment.
                val fragment = runCatching {
                    val fragmentManager = activity.supportFragmentManager
                    val existingFragment = fragmentManager.findFragmentByTag("FB_RN_FRAGMENT_TAG_PERMISSION")
                    // An existing fragment under the tag is reused and its permissions and
                    // resultCallback are overwritten, so the latest call's callback is the one
                    // wired to it.
                    val permissionFragment = (existingFragment as? PermissionFragment) ?: PermissionFragment()
                    permissionFragment.permissions = permissions
                    permissionFragment.resultCallback =
                        PermissionResultHandler(callback, activity, fragmentManager, 29)
                    // A fragment that is not yet added goes through the transaction built on
                    // fragmentManager; one already added has request() called on it directly.
                    if (!permissionFragment.isAdded) {
                        val transaction = androidx.fragment.app.a_2(fragmentManager)
                        transaction.f(0, permissionFragment, "FB_RN_FRAGMENT_TAG_PERMISSION", 1)
                        transaction.d(true)
                    } else {
                        permissionFragment.request()
                    }
                    permissionFragment
                }.getOrNull()
                // Only a null result from the setup block rejects the promise, and a null promise
                // leaves that failure unreported.
                if (fragment == null && promise != null) {
                    promise.reject("E_INVALID_ACTIVITY", IllegalStateException("PermissionFragment is null"))
                }
                return
            }
            // A null activity, or one that is not a FragmentActivity, gets the same
            // E_INVALID_ACTIVITY code as a setup failure and differs only in the exception
            // message.
            promise?.reject("E_INVALID_ACTIVITY", IllegalStateException("currentActivity is null"))
        }

        // Writes events to the private events file with Java serialization. Any Throwable is
        // caught, logged and followed by deleting the file, so the next loadPersistedEvents finds
        // no file and returns an empty object instead of reading a partial one. The stream is
        // closed quietly in every case.
        @JvmStatic
        fun savePersistedEvents(events: PersistedEvents) {
            var oos: ObjectOutputStream? = null
            val context: Context = SdkContext.getApplicationContext()
            try {
                // Mode 0 opens the file privately and replaces its content, so the file holds only
                // this snapshot.
                val outStream = context.openFileOutput(EVENTS_PERSISTENCE_FILENAME, 0)
                oos = ObjectOutputStream(BufferedOutputStream(outStream))
                oos.writeObject(events)
            } catch (e: Throwable) {
                Log.w("T5.g", "Got unexpected exception while persisting events: ", e)
                try {
                    context.getFileStreamPath(EVENTS_PERSISTENCE_FILENAME).delete()
                } catch (ex: Exception) {
                }
            } finally {
                CloseUtil.closeQuietly(oos)
            }
        }

        // Moves past chunks until one whose id equals chunkId and returns that chunk's header.
        // Each non-matching chunk is skipped whole, header included. The loop ends only on a match
        // or on an exception from ChunkHeader.peek, skipFully or the size check.
        @JvmStatic
        @Throws(ParserException::class)
        fun seekWavChunk(
            chunkId: Int,
            input: ExtractorInput,
            scratch: ParsableByteArray
        ): ChunkHeader {
            var header: ChunkHeader = ChunkHeader.peek(input, scratch)
            while (header.id != chunkId) {
                v1_2.y(header.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                // The skip length is the 8 header bytes plus the body: size 13 gives 21, padded to
                // 22 because the length is odd, while size 14 gives 22 unchanged.
                val bytesToSkip = 8L + header.size
                var totalBytesToSkip = bytesToSkip
                if (bytesToSkip % 2 != 0L) {
                    // An odd-sized chunk is followed by one pad byte.
                    totalBytesToSkip++
                }
                // skipFully takes an Int, so a skip beyond Int.MAX_VALUE is rejected as a
                // malformed container instead of being cut short by toInt.
                if (totalBytesToSkip <= Int.MAX_VALUE) {
                    input.skipFully(totalBytesToSkip.toInt())
                } else {
                    throw ParserException.createForMalformedContainer("Chunk is too large (~2GB+) to skip; id: " + header.id, null)
                }
                header = ChunkHeader.peek(input, scratch)
            }
            return header
        }

        // Shows text inside one box node. The text's modifier chain gets 0.8 times screenWidthDp
        // from the current Configuration, so a 400 dp screen passes 320. The style fixes a color
        // and a 12 sp size.
        @JvmStatic
        fun ShowMessage(changed: Int, composer: Composer, modifier: Modifier, text: String) {
            composer.startRestartGroup(1997810832)
            // Bit 0 comes from changed. Bits 1-3 describe text: 4 if composer.changed reports a
            // difference, 2 if not, or the caller's bits when changed already fills that slot.
            // 0x30 is ORed in for the second slot unconditionally.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed) or 0x30
            val scopeModifier: Modifier
            // 0x13 selects bit 0, text's same-bit 1 and the forced bit 4. With changed 0 and text
            // unchanged, dirty is 0x32, masked to 18, and the body is skipped when the composer is
            // skipping. A changed text gives 0x34, masked to 16, and the body runs. changed 1 sets
            // bit 0 and always forces a run.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                scopeModifier = modifier
            } else {
                val companion = ModifierCompanion.INSTANCE
                val screenWidth = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                val padded = androidx.compose.foundation.layout.a_2.m(companion, 12f, 0f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, padded)
                val factory = NodeSetters.nodeFactory
                // A new node is created from the factory only while inserting; on recomposition
                // the existing node is reused. The setters then write the measure policy, locals
                // and modifier onto it, and endGroup(true) closes it after its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key-hash step runs only while inserting or when the remembered value differs
                // from the current compoundKeyHash; an unchanged hash is not written again.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                val style = TextStyle(Graphics.color(4284900966L), TextUnits.sp(12), null, 0L, null, 0, 0, 0L, null, 16777212)
                Texts.text(text,
                    androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.q(companion, null, 3),
                        0.0f, screenWidth * 0.8f, 1), 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                    style, composer, dirty and 0xe, 1572864, 65020)
                composer.endGroup(true)
                scopeModifier = companion
            }
            // A non-null scope gets a block that captures text, the modifier in effect and the
            // original changed mask, so this function can be rerun on its own.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = MessageRecompose(text, scopeModifier, changed, 2)
            }
        }

        // Shows a dialog for params with two options, confirm first and cancel second, both routed
        // to viewModel. The coroutine scope, both click handlers, the lifecycle effect and the
        // dismiss action are each remembered in their own group and rebuilt only when an instance
        // they capture changes.
        @JvmStatic
        fun ConfirmDialog(
            params: ConfirmDialogParams,
            viewModel: ConfirmDialogViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-209701843)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(params)) 4 else 2) or changed else changed
            // The viewModel comparison is folded straight into the skip test: 32 for a different
            // instance, 16 for the same one, unless the caller's bits already fill slot two.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(viewModel)) 32 else 16) else dirty) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // In the defaults section, bit 0 of changed with valid defaults skips to the group
                // end; this function computes no default values, so both paths keep the arguments
                // as given.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as t_2
                val remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                // When the slot holds Empty, a holder is made from Effects.createCompositionScope
                // with EmptyCoroutineContext and passed through v1_2.p; otherwise the remembered
                // holder's scope is used.
                val coroutineScope = ((if (remembered === empty) v1_2.p(Effects.createCompositionScope(EmptyCoroutineContext, composer), composer) else remembered) as ScopeHolder).scope
                val confirmLabel = StringResources.stringResource(2131821187, composer)
                composer.startReplaceGroup(1347531575)
                // The confirm handler is rebuilt only when viewModel is a different instance or
                // nothing is remembered yet. The cancel handler below follows the same rule and
                // differs only in its second argument.
                val confirmInvalid = composer.changedInstance(viewModel)
                var confirmClick = composer.rememberedValue()
                if (confirmInvalid || confirmClick === empty) {
                    confirmClick = OptionClickHandler(viewModel, 0)
                    composer.updateRememberedValue(confirmClick)
                }
                composer.endGroup(false)
                val confirmOption = DialogOption(confirmLabel, confirmClick as (Any?) -> Unit)
                val cancelLabel = StringResources.stringResource(2131821176, composer)
                composer.startReplaceGroup(1347536025)
                val cancelInvalid = composer.changedInstance(viewModel)
                var cancelClick = composer.rememberedValue()
                if (cancelInvalid || cancelClick === empty) {
                    cancelClick = OptionClickHandler(viewModel, 1)
                    composer.updateRememberedValue(cancelClick)
                }
                composer.endGroup(false)
                // options reaches ConfirmDialogContent with the confirm option first and the
                // cancel option second.
                val options = listOf(confirmOption, DialogOption(cancelLabel, cancelClick as (Any?) -> Unit))
                composer.startReplaceGroup(1347539956)
                // The lifecycle effect captures both viewModel and lifecycleOwner, so a change in
                // either rebuilds it; disposableEffect itself is keyed on lifecycleOwner only.
                val effectInvalid = composer.changedInstance(viewModel) or composer.changedInstance(lifecycleOwner)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = LifecycleEffect(11, lifecycleOwner, viewModel)
                    composer.updateRememberedValue(effect)
                }
                composer.endGroup(false)
                Effects.disposableEffect(lifecycleOwner, effect as (Any?) -> Any?, composer)
                composer.startReplaceGroup(1347553233)
                // The dismiss action depends only on coroutineScope and becomes the first argument
                // to Dialogs.dialog.
                val dismissInvalid = composer.changedInstance(coroutineScope)
                var dismiss = composer.rememberedValue()
                if (dismissInvalid || dismiss === empty) {
                    dismiss = ScopeDismissAction(coroutineScope, 9)
                    composer.updateRememberedValue(dismiss)
                }
                composer.endGroup(false)
                Dialogs.dialog(dismiss as () -> Unit, null,
                    ComposableLambdas.rememberLambda(2135892918, ConfirmDialogContent(params, coroutineScope, viewModel, options, 2), composer),
                    composer, 384, 2)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ThreeArgRecompose(params, viewModel, changed, 25)
            }
        }

        // Row of two weighted buttons with a spacer between them. The first calls onClose and has
        // a 2-wide border; the second calls onConfirm and is filled with color. Both use 16-unit
        // rounded corners and centered 16 sp semi-bold labels with a 44 sp line height.
        @JvmStatic
        fun ConfirmButtons(
            onConfirm: () -> Unit,
            onClose: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1291580868)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onConfirm)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClose)) 32 else 16) else dirty) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val center = Arrangements.center
                val companion = ModifierCompanion.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                        0.0f, 14f, 0.0f, 20f, 5), 44f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(center, Alignments.top, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                val rowScope = RowScopeInstance.INSTANCE
                val closeFill = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                composer.startReplaceGroup(1958085358)
                // Each button remembers its own MutableInteractionSource in a separate replace
                // group, so the two clickables never share an interaction source.
                val remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                val closeSource = (if (remembered === empty) v1_2.w(composer) else remembered) as MutableInteractionSource
                composer.endGroup(false)
                val closeClickable = androidx.compose.foundation.d_2.a(closeFill, closeSource, null, false, null, onClose, 28)
                val borderColor = Graphics.color(4279308561L)
                val radius = 16f
                // A weight of 1.0 on both buttons splits the row's remaining width evenly between
                // them.
                val closeModifier = RowScopes.weight(rowScope,
                    Borders.border(closeClickable, 2f, borderColor, Shapes.roundedCorner(radius)), 1.0f)
                val closeColor = Graphics.color(4279308561L)
                val closeLabel = StringResources.stringResource(2131821182, composer)
                val closeSize = TextUnits.sp(16)
                val closeLineHeight = TextUnits.sp(44)
                val semiBold = FontWeights.semiBold
                Texts.text(closeLabel, closeModifier, closeColor, closeSize, null, semiBold, null, 0L, null, TextAlign(3),
                    closeLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 129488)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.m(companion, 12f))
                val confirmFill = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                composer.startReplaceGroup(1958108910)
                val remembered1 = composer.rememberedValue()
                val confirmSource = (if (remembered1 === empty) v1_2.w(composer) else remembered1) as MutableInteractionSource
                composer.endGroup(false)
                // The confirm modifier passes its clickable through clipToShape with the same
                // 16-unit corner before a_2.b adds the color, whereas the close button uses
                // Borders.border instead.
                val confirmModifier = RowScopes.weight(rowScope,
                    androidx.compose.foundation.a_2.b(clipToShape(androidx.compose.foundation.d_2.a(confirmFill, confirmSource,
                        null, false, null, onConfirm, 28), Shapes.roundedCorner(radius)), Graphics.color(4279308561L),
                        Graphics.rectangleShape), 1.0f)
                val confirmLabel = StringResources.stringResource(2131821329, composer)
                val white = Palette.white
                val confirmSize = TextUnits.sp(16)
                val confirmLineHeight = TextUnits.sp(44)
                Texts.text(confirmLabel, confirmModifier, white, confirmSize, null, semiBold, null, 0L, null, TextAlign(3),
                    confirmLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 129488)
                composer.endGroup(true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ButtonsRecompose(onConfirm, onClose, changed, 1)
            }
        }

        // White panel with 20-unit rounded corners holding a column centered horizontally: a 22 sp
        // semi-bold title, a 16 sp medium message and then ConfirmButtons.
        @JvmStatic
        fun CountryPrivacyDialog(
            onConfirm: () -> Unit,
            onClose: () -> Unit,
            countryDialogPrivacyList: List<*>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1394440218)
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(onConfirm)) 4 else 2) else changed
            // Only onConfirm and onClose are compared, in slots one and two;
            // countryDialogPrivacyList is not part of the skip test, so a change to it alone does
            // not rerun the body.
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClose)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                val wrapped = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                    null, 3)
                val radius = 20f
                val panel = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(clipToShape(wrapped, Shapes.roundedCorner(radius)), Palette.white,
                        Graphics.rectangleShape), radius, 0.0f, 2)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, panel)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                val title = StringResources.stringResource(2131821186, composer)
                val titleSize = TextUnits.sp(22)
                val titleLineHeight = TextUnits.sp(28)
                val titleColor = Graphics.color(4279308561L)
                val semiBold = FontWeights.semiBold
                Texts.text(title,
                    androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.m(companion, 230f), 0.0f,
                        36f, 0.0f, 12f, 5), titleColor, titleSize, null, semiBold, null, 0L, null, TextAlign(3), titleLineHeight,
                    0, false, 2, 0, null, null, composer, 200112, 3078, 121296)
                val message = StringResources.stringResource(2131821184, composer)
                val messageSize = TextUnits.sp(16)
                val messageLineHeight = TextUnits.sp(24)
                val medium = FontWeights.medium
                Texts.text(message, null, Graphics.color(4279308561L), messageSize, null, medium, null, 0L, null, TextAlign(3),
                    messageLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 129490)
                // dirty2 and 0x7e passes bits 1-6, the two callbacks' slots, without bit 0, so
                // ConfirmButtons finds both slots already resolved and makes no comparisons of its
                // own. With both callbacks unchanged it receives 0x12, and its skip test sees 18.
                ConfirmButtons(onConfirm, onClose, composer, dirty2 and 0x7e)
                composer.endGroup(true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = FourArgRecompose(onConfirm, onClose, countryDialogPrivacyList, changed, 22)
            }
        }

        // When visible is true, shows content in a popup aligned top-end, shifted by the packed
        // offset converted to pixels. DropdownContent receives the modifier, shape, container
        // color, both elevations, the scroll state and content. Nothing is emitted while visible
        // is false.
        @JvmStatic
        fun ModalDialog(
            visible: Boolean,
            onDismissRequest: () -> Unit,
            modifier: Modifier,
            offset: Long,
            shape: Shape,
            containerColor: Long,
            tonalElevation: Float,
            shadowElevation: Float,
            scrollState: ScrollState?,
            properties: PopupProperties?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            // Offset and tonal elevation are copied into locals because the defaults block may
            // replace them, and the recompose block must capture the values actually used.
            var currentOffset = offset
            var currentTonalElevation = tonalElevation
            composer.startRestartGroup(2075925140)
            var dirty = if ((changed and 6) == 0) (if (composer.changedBoolean(visible)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 32 else 16)
            }
            // 0xc00 forces the offset slot, and further down 0x180000 and 0x36000000 force the
            // tonalElevation, scrollState and properties slots, so those four parameters never run
            // a change comparison.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(shape)) 16384 else 8192)
            }
            val dirty3 = (if ((0x30000 and changed) == 0) dirty2 or (if (composer.changedLong(containerColor)) 131072 else 65536) else dirty2) or 0x180000
            val dirty4 = (if ((0xc00000 and changed) == 0) dirty3 or (if (composer.changedFloat(shadowElevation)) 8388608 else 4194304) else dirty3) or 0x36000000
            val dirty5 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(content)) 4 else 2) else changed1
            // The skip test that follows needs bit 0 clear and the same-bit, bit 1 of each
            // three-bit slot, set for all ten parameters. 0x12492493 masks bits 0, 1, 4, 7 up to
            // 28, and 306783378 is that mask without bit 0. Content has its own mask, dirty5,
            // where (dirty5 and 3) == 2 asks for same with bit 0 clear.
            val currentScrollState: ScrollState?
            val currentProperties: PopupProperties?
            if ((0x12492493 and dirty4) == 306783378 && (dirty5 and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentScrollState = scrollState
                currentProperties = properties
            } else {
                composer.startDefaults()
                // With bit 0 set and valid defaults, the caller's scrollState and properties are
                // kept. Otherwise the offset, properties, scrollState and tonalElevation arguments
                // are replaced by fixed values: offset 0 on both axes, PopupProperties(14, true),
                // no scroll state and 4 tonal elevation.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentScrollState = scrollState
                    currentProperties = properties
                } else {
                    val zero = 0f
                    currentOffset = packFloatPair(zero, zero)
                    currentProperties = PopupProperties(14, true)
                    currentScrollState = null
                    currentTonalElevation = 4f
                }
                composer.endDefaults()
                if (visible) {
                    val density = composer.consume(UiLocals.localDensity) as Density
                    // The packed offset holds x in the high 32 bits and y in the low 32, the
                    // layout packFloatPair builds. packFloatPair(8f, 4f) unpacks back to 8f and 4f
                    // before density.roundToPx converts each one.
                    val popupOffset = IntOffsets.pack(
                        density.roundToPx(Float.fromBits((currentOffset shr 32).toInt())),
                        density.roundToPx(Float.fromBits((currentOffset and 0xffffffffL).toInt())))
                    // Flag mapping: shl 3 moves onDismissRequest's slot from bits 4-6 to bits 7-9,
                    // and shr 18 moves the properties slot from bits 28-30 to bits 10-12, the
                    // popup's third and fourth slots. 0x6006 supplies fixed bits for its first and
                    // fifth slots.
                    Popups.popup(Alignments.topEnd, popupOffset, onDismissRequest, currentProperties,
                        ComposableLambdas.rememberLambda(2028507372,
                            DropdownContent(modifier, shape, containerColor, currentTonalElevation, shadowElevation,
                                currentScrollState, content), composer),
                        composer, ((dirty4 shl 3) and 0x380) or 0x6006 or ((dirty4 shr 18) and 0x1c00))
                }
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = DropdownRecompose(visible, onDismissRequest, modifier, currentOffset, shape,
                    containerColor, currentTonalElevation, shadowElevation, currentScrollState, currentProperties, content,
                    changed, changed1)
            }
        }

        // Packs float1's raw bits into the high 32 bits and float2's into the low 32. The mask
        // matters for negative values: -1f has bits 0xBF800000, whose sign-extended toLong would
        // otherwise fill the high half. packFloatPair(1f, 2f) is 0x3F80000040000000.
        @JvmStatic
        fun packFloatPair(
            float1: Float,
            float2: Float,
        ): Long {
            val high = float1.toRawBits().toLong()
            return float2.toRawBits().toLong() and 0xFFFFFFFFL or (high shl 32)
        }

        // Gives the same value as packFloatPair for every input, with the low half masked the same
        // way.
        @JvmStatic
        fun packFloatPairRaw(float1: Float, float2: Float): Long {
            val high = float1.toRawBits().toLong()
            val low = float2.toRawBits().toLong()
            return low and 0xFFFFFFFFL or (high shl 32)
        }

        // Lazy vertical grid with two fixed columns and 12-unit spacing in both directions, built
        // on modifier. GridItems, remembered with list and onItemClick, supplies the grid content.
        @JvmStatic
        fun PrivacyList(
            modifier: Modifier,
            list: List<*>,
            onItemClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(228135975)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(list)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            // 0x93 covers bit 0 and the three parameters' same-bits 1, 4 and 7; 146 (0x92) means
            // all three unchanged with bit 0 clear.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val cells = FixedCells(2)
                val spacing = 12f
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, spacing, horizontalPadding, 30f)
                val verticalArrangement = Arrangements.spacedBy(spacing)
                val horizontalArrangement = Arrangements.spacedBy(spacing)
                composer.startReplaceGroup(388952660)
                // GridItems is rebuilt when onItemClick's slot reports a different instance (bits
                // 7-9 equal to 256) or when list is a new instance. Because list is compared by
                // instance, changing the contents of the same list object keeps the old items.
                val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(list)
                var items = composer.rememberedValue()
                if (invalid || items === ComposerCompanion.Empty) {
                    items = GridItems(list, onItemClick, 0)
                    composer.updateRememberedValue(items)
                }
                composer.endGroup(false)
                LazyGrids.verticalGrid(cells, padded, null, null, false, verticalArrangement, horizontalArrangement, null,
                    false, items as (Any?) -> Unit, composer, 1769472, 412)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = FourArgRecompose(modifier, list, onItemClick, changed, 10)
            }
        }

        // A box whose background comes from a color resource holds a surface with 20-unit rounded
        // corners, colored with the scheme's surfaceColor. ListDialogContent receives the resolved
        // config, list and onItemClick.
        @JvmStatic
        fun ListDialog(
            list: List<*>,
            onClose: () -> Unit,
            onItemClick: (Any?) -> Unit,
            uiPresetState: DialogConfig?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1161473060)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(list)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClose)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            // uiPresetState never gets a comparison: its slot is forced to 0x400, its same-bit.
            // Only list, onClose and onItemClick can cause a rerun, and 0x493 against 1170 checks
            // their same-bits and bit 0.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            val dialogConfig: DialogConfig?
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                dialogConfig = uiPresetState
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dialogConfig = uiPresetState
                } else {
                    val empty = ComposerCompanion.Empty
                    composer.startReplaceGroup(-762294149)
                    // (dirty and 0x70) == 32 means onClose was reported as a different instance;
                    // only then, or when nothing is remembered yet, is CloseAction rebuilt.
                    val invalid = (dirty and 0x70) == 32
                    var closeAction = composer.rememberedValue()
                    if (invalid || closeAction === empty) {
                        closeAction = CloseAction(13, onClose)
                        composer.updateRememberedValue(closeAction)
                    }
                    composer.endGroup(false)
                    // Outside the skip paths, a null uiPresetState is replaced by a config built
                    // from onClose.
                    dialogConfig = uiPresetState ?: DialogConfig(closeAction as () -> Unit, true)
                }
                composer.endDefaults()
                val companion = ModifierCompanion.INSTANCE
                val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                    ColorResources.colorResource(2131100709, composer), Graphics.rectangleShape)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, background)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                Surfaces.surface(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.q(companion, null, 3),
                        30f, 0.0f, 2), Alignments.center), null, 3), Shapes.roundedCorner(20f),
                    (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).surfaceColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.rememberLambda(-1551528349, ListDialogContent(dialogConfig, list, onItemClick), composer),
                    composer, 12582912, 120)
                composer.endGroup(true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The block carries the resolved dialogConfig, so after a composing pass a rerun
                // receives a non-null config even when the caller passed null.
                recomposeScope.block = FiveArgRecompose(list, onClose, onItemClick, dialogConfig, changed, 4)
            }
        }

        // A clickable row holds a weighted column and the check icon, with a trailing spacer. The
        // column has the title, passed with valueText to HighlightText.highlighted at 16 sp bold,
        // and a 12 sp subtitle colored from a resource, separated by spacers. A divider follows
        // the row unless isLast is true.
        @JvmStatic
        fun SelectableRow(
            title: String?,
            subtitle: String?,
            checked: Boolean,
            valueText: String?,
            onClick: () -> Unit,
            isLast: Boolean?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(984170403)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(checked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(valueText)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(isLast)) 131072 else 65536)
            }
            // Six slots are checked: 0x12493 masks bit 0 and bits 1, 4, 7, 10, 13 and 16, and
            // 74898 (0x12492) means every parameter unchanged.
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                val clickModifier = androidx.compose.foundation.d_2.b(7, companion, null, onClick, false)
                val topPadding = 12f
                val rowModifier = androidx.compose.foundation.layout.a_2.p(clickModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater.set(composer, rowLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updater.set(composer, rowMaterialized, setModifier)
                val columnModifier = RowScopes.weight(RowScopeInstance.INSTANCE, companion, 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                // The column is a second node nested inside the row. It reuses factory and the
                // row's setters, and its endGroup(true) comes before the icon, so the icon becomes
                // a row child next to the column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                Updater.set(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater.set(composer, columnMaterialized, setModifier)
                // A null title or subtitle is drawn as empty text; the line is still emitted.
                val titleText = title ?: ""
                // (dirty shr 6) and 0x70 moves valueText's slot from bits 10-12 into bits 4-6, the
                // second slot of highlighted, whose second argument is valueText. 0xd80 adds fixed
                // bits for the size and weight slots.
                HighlightText.highlighted(titleText, valueText, TextUnits.sp(16), FontWeights.bold, composer,
                    ((dirty shr 6) and 0x70) or 0xd80)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 3f))
                Texts.text(subtitle ?: "", null, ColorResources.colorResource(2131099715, composer), TextUnits.sp(12), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, topPadding))
                composer.endGroup(true)
                // The check icon is built once and cached.
                var checkIcon = CheckIcon.cached
                // CheckIcon.cached is a static field, so the vector is built on the first call
                // only and shared by every later row.
                if (checkIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidColor(Palette.black)
                    val path = ArrayList<Any>(32)
                    path.add(MoveTo(9.0f, 16.17f))
                    path.add(LineTo(4.83f, 12.0f))
                    path.add(RelativeLineTo(-1.42f, 1.41f))
                    path.add(LineTo(9.0f, 19.0f))
                    path.add(LineTo(21.0f, 7.0f))
                    path.add(RelativeLineTo(-1.41f, -1.41f))
                    path.add(PathCommands.close)
                    ImageVectorBuilder.addPath(builder, path, fill)
                    checkIcon = builder.build()
                    CheckIcon.cached = checkIcon
                }
                // The icon is always emitted, and an unchecked row only gives it a transparent
                // tint, so the row keeps the same layout whether or not it is checked.
                val tint = if (checked) Palette.black else Palette.transparent
                Icons.icon(checkIcon, null, androidx.compose.foundation.layout.c_2.i(companion, 24f), tint, composer, 432, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.m(companion, 16f))
                composer.endGroup(true)
                // null counts as not last, so only an explicit true suppresses the divider.
                if (isLast != true) {
                    Components.divider(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(companion,
                        1.0f), 4f, 0.0f, 2), 0.5f, ColorResources.colorResource(2131099731, composer), composer, 54, 0)
                }
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SelectableRowRecompose(title, subtitle, checked, valueText, onClick, isLast, changed)
            }
        }

        // Row that pushes a title and a more group to opposite ends with spaceBetween. The title
        // uses the theme's titleStyle in black. The group is a clickable nested row with a fixed
        // 12 sp gray label and a gray arrow icon whose content description is the same fixed
        // label.
        @JvmStatic
        fun SectionHeaderWithMore(
            title: String,
            onClickMore: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2086886648)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClickMore)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                val spaceBetween = Arrangements.spaceBetween
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater.set(composer, rowLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updater.set(composer, rowMaterialized, setModifier)
                val titleStyle = (composer.consume(TypographyLocals.localTypography) as Typography).titleStyle
                val black = Palette.black
                // (dirty2 and 0xe) forwards title's slot to the first slot of Texts.text, and
                // 0x180 adds fixed bits for the color slot.
                Texts.text(title, null, black, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, (dirty2 and 0xe) or 0x180, 0, 65530)
                composer.startReplaceGroup(945172007)
                // Rebuilt when onClickMore's slot reports a different instance ((dirty2 and 0x70)
                // == 32) or when nothing is remembered yet.
                val invalid = (dirty2 and 0x70) == 32
                var moreClick = composer.rememberedValue()
                if (invalid || moreClick === ComposerCompanion.Empty) {
                    moreClick = ClickAction(13, onClickMore)
                    composer.updateRememberedValue(moreClick)
                }
                composer.endGroup(false)
                val moreModifier = androidx.compose.foundation.d_2.b(7, companion, null, moreClick as () -> Unit, false)
                val morePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val moreKeyHash = composer.compoundKeyHash
                val moreLocalMap = composer.currentLocalMap()
                val moreMaterialized = ComposedModifiers.materialize(composer, moreModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, morePolicy, setMeasurePolicy)
                Updater.set(composer, moreLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != moreKeyHash) {
                    v1_2.x(moreKeyHash, composer, moreKeyHash, setKeyHash)
                }
                Updater.set(composer, moreMaterialized, setModifier)
                val gray = Palette.gray
                Texts.text("\u67e5\u770b\u66f4\u591a", null, gray, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3462, 0, 131058)
                // The arrow icon is built once and cached.
                var arrowIcon = ArrowRightIcon.cached
                // Built once into ArrowRightIcon.cached, a static field shared with every later
                // call; the path data is fixed in a 24 by 24 viewport.
                if (arrowIcon == null) {
                    val builder = ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        true, 96)
                    val fill = SolidColor(black)
                    val path = ArrayList<Any>(32)
                    path.add(MoveTo(8.59f, 16.59f))
                    path.add(LineTo(13.17f, 12.0f))
                    path.add(LineTo(8.59f, 7.41f))
                    path.add(LineTo(10.0f, 6.0f))
                    path.add(RelativeLineTo(6.0f, 6.0f))
                    path.add(RelativeLineTo(-6.0f, 6.0f))
                    path.add(RelativeLineTo(-1.41f, -1.41f))
                    path.add(PathCommands.close)
                    ImageVectorBuilder.addPath(builder, path, fill)
                    arrowIcon = builder.build()
                    ArrowRightIcon.cached = arrowIcon
                }
                Icons.icon(arrowIcon, "\u67e5\u770b\u66f4\u591a", androidx.compose.foundation.layout.c_2.i(companion, 12f), gray,
                    composer, 3504, 0)
                // The first endGroup(true) closes the clickable inner row, and the second closes
                // the outer row.
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = TitleRecompose(title, onClickMore, changed, 3)
            }
        }

        // Horizontally scrollable row of chips spaced 10 apart. Each list element must be a
        // ChipItem, and any other type throws ClassCastException at the cast. A null list yields
        // an empty row.
        @JvmStatic
        fun ItemList(
            list: List<*>?,
            onItemClick: (Int) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(691486562)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(list)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val rowModifier = Scrolls.horizontalScroll(androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f), 16f, 6f),
                    Scrolls.rememberScroll(composer))
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(10f), Alignments.centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                composer.startReplaceGroup(735058523)
                if (list != null) {
                    list.forEachIndexed { index, element ->
                        val item = element as ChipItem
                        val selected = item.selected
                        composer.startReplaceGroup(1886036439)
                        // Each chip's ChipClick captures its index. It is rebuilt when
                        // onItemClick's slot reports a different instance, when changedInt reports
                        // a new index for this slot, or when nothing is remembered yet.
                        val invalid = ((dirty and 0x70) == 32) or composer.changedInt(index)
                        var click = composer.rememberedValue()
                        if (invalid || click === ComposerCompanion.Empty) {
                            click = ChipClick(onItemClick, index, 3)
                            composer.updateRememberedValue(click)
                        }
                        composer.endGroup(false)
                        // ClickableLabel receives changed 0, so it runs all of its own
                        // comparisons.
                        ClickableLabel(item.label, selected, click as () -> Unit, composer, 0)
                    }
                }
                // endGroup(false) closes the replace group around the chips, and endGroup(true)
                // closes the row node.
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ChipListRecompose(changed, 2, list, onItemClick)
            }
        }

        // Components.button with 16-unit rounded corners and colors from two resources; its
        // content lambda wraps ButtonLabel for title.
        @JvmStatic
        fun ActionButton(title: String?, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1702138557)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val colors = ButtonDefaults.buttonColors(ColorResources.colorResource(2131099720, composer),
                    ColorResources.colorResource(2131099734, composer), 0L, 0L, composer, 12)
                val shape = Shapes.roundedCorner(16f)
                // (dirty2 shr 3) and 0xe moves onClick's slot from bits 4-6 into the button's
                // first slot, which receives onClick; 0x30000030 adds fixed bits for two further
                // slots.
                Components.button(onClick,
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE,
                        1.0f), 44f), false, shape, colors, null, null, null, null,
                    ComposableLambdas.rememberLambda(-1174451373, ButtonLabel(title, 0), composer), composer,
                    ((dirty2 shr 3) and 0xe) or 0x30000030, 484)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = TitleRecompose(title, onClick, changed, 0)
            }
        }

        // Column on a white background with only the top corners rounded at 16; its modifier gets
        // half of screenHeightDp, so 800 dp passes 400. It shows the title in titleStyle recolored
        // black, then the Spanned content through a remembered TextViewFactory inside a vertical
        // scroll. Last comes a row with one weighted box that carries onAgree and a centered white
        // 16 sp semi-bold label.
        @JvmStatic
        fun AgreementDialog(
            modifier: Modifier,
            title: String?,
            content: Spanned?,
            onAgree: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(4286671)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            // 0x493 against 1170 requires bit 0 clear and modifier, title, content and onAgree all
            // reported unchanged. content is compared by instance, so a new Spanned with equal
            // text still counts as changed.
            if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onAgree)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                val heightLimited = androidx.compose.foundation.layout.c_2.g(modifier, 0.0f,
                    (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp.toFloat() / 2, 1)
                val white = Palette.white
                val radius = 16f
                val panel = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(heightLimited, white,
                    Shapes.roundedCorners(radius, radius, 0.0f, 0.0f, 12)), 24f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, panel)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater.set(composer, columnLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updater.set(composer, columnMaterialized, setModifier)
                val titleText = title ?: ""
                val titleStyle = TextStyle.copy((composer.consume(TypographyLocals.localTypography) as Typography).titleStyle,
                    Palette.black, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                Texts.text(titleText, androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 0.0f, 0.0f, radius, 7), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                composer.startReplaceGroup(1118102019)
                // Null or blank content skips the text view entirely; the replace group around
                // this branch keeps later slot positions the same whether or not the branch runs.
                if (content != null && !content.isBlank()) {
                    composer.startReplaceGroup(1118104473)
                    val invalid = composer.changedInstance(content)
                    var viewFactory = composer.rememberedValue()
                    // The factory is rebuilt whenever content is a different instance, matching
                    // the changedInstance check in the skip test.
                    if (invalid || viewFactory === ComposerCompanion.Empty) {
                        viewFactory = TextViewFactory(content, 8)
                        composer.updateRememberedValue(viewFactory)
                    }
                    composer.endGroup(false)
                    androidx.compose.ui.viewinterop.a_2.a(viewFactory as (Any?) -> Any?,
                        Scrolls.verticalScroll(androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.d(
                                RowScopes.layoutFraction(companion, 1.0f), 1.0f), null, 3), 0.0f, 0.0f, 0.0f, radius, 7),
                            Scrolls.rememberScroll(composer)), null, composer, 0, 4)
                }
                composer.endGroup(false)
                val center = Arrangements.center
                val centerVertically = Alignments.centerVertically
                val rowModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(center, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                Updater.set(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Updater.set(composer, rowMaterialized, setModifier)
                val buttonModifier = androidx.compose.foundation.d_2.b(7,
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.a_2.b(
                        RowScopes.weight(RowScopeInstance.INSTANCE, companion, 1.0f),
                        ColorResources.colorResource(2131099708, composer), Shapes.roundedCorner(radius)), 44f),
                    null, onAgree, false)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, buttonModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                Updater.set(composer, boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Updater.set(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val agreeLabel = StringResources.stringResource(2131820605, composer)
                val agreeSize = TextUnits.sp(16)
                val semiBold = FontWeights.semiBold
                Texts.text(agreeLabel, boxScope.a(companion, Alignments.center), white, agreeSize, null, semiBold, null, 0L,
                    null, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130512)
                NodeEnds.endNodes(composer, true, true, true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = FiveArgRecompose(modifier, title, content, onAgree, changed, 2)
            }
        }

        // Search input followed by a spacer. dirty and 0x3fe forwards bits 1-9, the three
        // parameter slots, to searchInput without bit 0.
        @JvmStatic
        fun SearchField(
            value: String?,
            onValueChange: (String) -> Unit,
            onFocusChanged: (Boolean) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1244292220)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFocusChanged)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                SearchInputs.searchInput(value, onValueChange, onFocusChanged, null, composer, dirty and 0x3fe)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 5f))
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = FourArgRecompose(value, onValueChange, onFocusChanged, changed, 7)
            }
        }

        // Surface whose height is screenHeightDp times 0.7 when hasContent is true and 0.4
        // otherwise, so 800 dp gives 560 or 320. SearchPanelContent receives the query, both
        // callbacks, the places, the selection, the selection callback, hasContent and that
        // height.
        @JvmStatic
        fun LocationSearchPanel(
            modifier: Modifier,
            hasContent: Boolean,
            searchQuery: String,
            onSearchQueryChange: (String) -> Unit,
            onSearchFocusChanged: (Boolean) -> Unit,
            nearByPlaces: List<PlaceInfo>,
            selectedLocationInfo: PlaceInfo?,
            onLocationSelected: (PlaceInfo) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-127155038)
            // modifier's slot is forced to 6 and never compared; the passed modifier is only kept
            // for the recompose block after a skip.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(hasContent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(searchQuery)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSearchQueryChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSearchFocusChanged)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(nearByPlaces)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // Bit 0x200000 in changed picks changedInstance over changed for
                // selectedLocationInfo; either result sets the same 1048576 or 524288 bit.
                dirty = dirty or (if (if ((0x200000 and changed) == 0) composer.changed(selectedLocationInfo) else composer.changedInstance(selectedLocationInfo)) 1048576 else 524288)
            }
            val scopeModifier: Modifier
            // 0x492493 masks bit 0 and the same-bit of all eight slots, and 4793490 (0x492492)
            // means every parameter unchanged.
            if (((if ((0xc00000 and changed) == 0) dirty or (if (composer.changedInstance(onLocationSelected)) 8388608 else 4194304) else dirty) and 0x492493) == 4793490
                && composer.isSkipping()) {
                composer.skipToGroupEnd()
                scopeModifier = modifier
            } else {
                val companion = ModifierCompanion.INSTANCE
                val panelHeight = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp * (if (hasContent) 0.7f else 0.4f)
                Surfaces.surface(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                    panelHeight), null, Palette.white, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.rememberLambda(1561884391,
                        SearchPanelContent(searchQuery, onSearchQueryChange, onSearchFocusChanged, nearByPlaces, panelHeight,
                            selectedLocationInfo, onLocationSelected, hasContent), composer), composer, 12583296, 122)
                scopeModifier = companion
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SearchPanelRecompose(scopeModifier, hasContent, searchQuery, onSearchQueryChange,
                    onSearchFocusChanged, nearByPlaces, selectedLocationInfo, onLocationSelected, changed)
            }
        }

        // Chip: the modifier chain gets a color chosen by selected together with
        // Shapes.circleShape, then a clickable for onClick, then a_2.m with 10 and 2. A box
        // centers 12 sp text, white when selected and black otherwise.
        @JvmStatic
        fun ClickableLabel(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(394239867)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE),
                    Graphics.color(if (selected) 4294198070L else 4294375674L), Shapes.circleShape)
                composer.startReplaceGroup(2013908693)
                val remembered = composer.rememberedValue()
                // The interaction source is remembered once per chip in its own replace group and
                // handed to the clickable.
                val interactionSource = (if (remembered === ComposerCompanion.Empty) v1_2.w(composer) else remembered) as MutableInteractionSource
                composer.endGroup(false)
                val padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.d_2.a(background,
                    interactionSource, null, false, null, onClick, 28), 10f, 2f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, padded)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                val fontSize = TextUnits.sp(12)
                // (dirty and 0xe) forwards text's slot to Texts.text, and 0xc00 adds fixed bits
                // for the font-size slot.
                Texts.text(text, null, if (selected) Palette.white else Palette.black, fontSize, null, null, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0xc00, 0, 130546)
                composer.endGroup(true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ChipRecompose(changed, 0, text, onClick, selected)
            }
        }

        // Builds a Selection from the start and end boundary anchors of the layout's selectable
        // info. crossed is true only when crossStatus() returns 1; it tells boundaryAnchor which
        // half of each range to take and is also stored in the Selection.
        @JvmStatic
        fun selectionBoundsFor(layout: SelectionLayout, boundary: BoundaryFunction): Selection {
            val crossed = layout.crossStatus() == 1
            val info = layout.info as SelectableInfo
            return Selection(boundaryAnchor(info, crossed, true, boundary), boundaryAnchor(info, crossed, false, boundary), crossed)
        }

        // Chooses the anchor for the handle being dragged, where offset is that handle's current
        // offset. An anchor whose selectableId is not 1, or a move onto a different line from
        // previousOffset, takes AnchorProvider's fallback, and an unmoved handle keeps anchor.
        // Otherwise the handle snaps to the raw offset, except when it moves outward while anchor
        // sits exactly on a word edge; that case also takes the fallback.
        @JvmStatic
        fun adjustSelectionEdge(layout: SelectionLayout, info: SelectableInfo, anchor: AnchorInfo): AnchorInfo {
            val isStartHandle = layout.isStartHandle
            val endOffset = info.endOffset
            val startOffset = info.startOffset
            val offset = if (isStartHandle) startOffset else endOffset
            // With LazyThreadSafetyMode.NONE, each lazy value is computed at most once, without
            // locking, and only on the paths that read it.
            val mode = LazyThreadSafetyMode.NONE
            val currentLine = lazy(mode, CurrentLineProvider(info, offset))
            val otherOffset = if (isStartHandle) endOffset else startOffset
            val fallback = lazy(mode, AnchorProvider(info, offset, otherOffset, layout, currentLine))
            var result = anchor
            if (1L != anchor.selectableId) {
                result = fallback.value as AnchorInfo
            } else {
                val previous = info.previousOffset
                // When offset equals previousOffset, the handle has not moved and anchor is
                // returned unchanged.
                if (offset != previous) {
                    val textLayout = info.textLayout as TextLayoutResult
                    val previousLine = textLayout.lineForOffset(previous)
                    if ((currentLine.value as Number).toInt() != previousLine) {
                        result = fallback.value as AnchorInfo
                    } else {
                        val anchorOffset = anchor.offset
                        val wordBoundary = textLayout.wordBoundary(anchorOffset)
                        // offset != previous is always true at this point because the equal case
                        // returned above. The xor flips the direction test when startOffset >
                        // endOffset (the >= part adds nothing). An unreversed start handle is
                        // therefore tested for offset < previous, and an end handle for offset >
                        // previous.
                        if (previous == -1 || offset != previous &&
                            (if (isStartHandle xor (startOffset >= endOffset && startOffset > endOffset)) offset < previous else offset > previous)
                        ) {
                            // The high and low halves of wordBoundary are the word's two edges. An
                            // anchor at neither edge is replaced by the raw offset, and one
                            // exactly on an edge takes the fallback.
                            if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                                result = info.anchorFor(offset)
                            } else {
                                result = fallback.value as AnchorInfo
                            }
                        } else {
                            result = info.anchorFor(offset)
                        }
                    }
                }
            }
            return result
        }

        // Asks boundary for the range around the start or end offset, packed as two 32-bit halves,
        // and takes the high half when crossed xor isStart is true and the low half otherwise.
        // With range (5 shl 32) or 9, an uncrossed start gives 5 and an uncrossed end gives 9;
        // crossed swaps them.
        @JvmStatic
        fun boundaryAnchor(info: SelectableInfo, crossed: Boolean, isStart: Boolean, boundary: BoundaryFunction): AnchorInfo {
            val range = boundary.rangeFor(info, if (isStart) info.startOffset else info.endOffset)
            val offset: Long = if (crossed xor isStart) {
                range shr 32
            } else {
                0xffffffffL and range
            }
            return info.anchorFor(offset.toInt())
        }

        // Builds a POST request to appId followed by /app_indexing, formatted with Locale.US, so
        // appId 123 gives 123/app_indexing. It carries tree plus app_version, platform,
        // request_type and device_session_id, and attaches RequestCallback(2).
        @JvmStatic
        fun createAppIndexingRequest(tree: String?, accessToken: AccessToken?, appId: String?): GraphRequest {
            val request = RequestFactory.newPostRequest(accessToken, String.format(Locale.US, "%s/app_indexing", appId), null, null)
            var parameters = request.parameters
            // A request without parameters gets a new Bundle, which is assigned back below;
            // existing parameters are extended in place.
            if (parameters == null) {
                parameters = Bundle()
            }
            parameters.putString("tree", tree)
            val context = SdkContext.getApplicationContext()
            // A missing package or a null versionName sends an empty app_version instead of
            // failing the request build.
            val versionName: String = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (_: PackageManager.NameNotFoundException) {
                ""
            }
            parameters.putString("app_version", versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", DeviceSessionIds.current())
            request.parameters = parameters
            request.setCallback(RequestCallback(2))
            return request
        }

        // Returns a new anchor at offset with the bidi direction the text layout reports there,
        // keeping only the old anchor's selectableId; its offset and direction are replaced.
        @JvmStatic
        fun anchorWithDirection(anchor: AnchorInfo, info: SelectableInfo, offset: Int): AnchorInfo {
            val direction = (info.textLayout as TextLayoutResult).bidiDirection(offset)
            val selectableId = anchor.selectableId
            return AnchorInfo(direction, offset, selectableId)
        }

        // Returns true only if the first chunk id is one of two accepted values and the next four
        // bytes read by peekFully equal the expected form type. scratch has 8 bytes, enough for
        // the chunk header read and the later 4-byte form read.
        @JvmStatic
        fun isWavFile(input: ExtractorInput): Boolean {
            val scratch = ParsableByteArray(8)
            val id = ChunkHeader.peek(input, scratch).id
            if (id != 1380533830 && id != 1380333108) {
                return false
            }
            // peekFully writes scratch.data from index 0, so the position is reset before readInt
            // reads the form type.
            input.peekFully(scratch.data, 0, 4, false)
            scratch.setPosition(0)
            val formType = scratch.readInt()
            if (formType != 1463899717) {
                DebugLog.warn("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        // clipToShape and clipToBounds make the same call with four zero floats and true; they
        // differ only in passing the shape or null and in the final int argument.
        @JvmStatic
        fun clipToShape(modifier: Modifier, shape: Shape): Modifier =
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)

        @JvmStatic
        fun clipToBounds(modifier: Modifier): Modifier =
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)

        // Suspends until store.updateData finishes and returns its result; transform is wrapped in
        // a PreferencesUpdater with null as its second argument.
        @JvmStatic
        suspend fun editPreferences(store: PreferenceStore, transform: Function2<Any?, Any?, Any?>): Any? =
            store.updateData(PreferencesUpdater(transform, null))

        /** A language row (StreamItemContent kind 0, a site's language): its name; a tap runs [onClick]. */
        @JvmStatic
        fun LanguageItem(name: String, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
            chat.card.compose.ChatCards.TextRow(name, null, onClick, composer)
    }
}
