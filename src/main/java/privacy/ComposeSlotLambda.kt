/*
 * One Function3 object holds seven composable bodies, and caseIndex picks which one runs. The
 * bodies cover a dialog, a load-more footer, a location list, a hosted ReactUtils page with an
 * optional dialog, two profile fields and a state box. invoke receives a layout scope or padding
 * in p0 (used by some cases), the Composer in p1 and change bits in p2. Each body reads the three
 * captured args. Each first checks whether it may skip; if not, it emits UI and remembers its
 * callbacks inside replace groups, rebuilding them when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package privacy

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppUtils
import app.actions.ActionLambda
import app.callbacks.ParamsCallbackLambda
import app.footer.LoadMoreFooter
import app.grid.ContentState
import app.location.LocationListContent
import app.profile.EditProfileState
import app.profile.ProfileFieldLambda
import app.rn.DialogInfo
import app.rn.ReactPageViewModel
import app.rn.bundle.BundlePaths
import app.rn.bundle.ReactBundleConfig
import app.rn.props.LaunchProps
import app.screen.RetryLambda
import app.screen.ScreenViewModel
import app.slots.SlotContentLambda
import app.state.LoadState
import app.state.StateContainer
import app.ui.util.ViewHelpers
import app.util5.ReactUtils
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.site.data.Location
import com.ok.intl.login.settings.account.EditProfileParams
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Shared composable slot bodies; [caseIndex] selects which body runs.
 */
class ComposeSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values 0 to 5 each select their own branch in invoke; any other value runs the final else
     * branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The captured inputs are cast only inside invoke, so a value of the wrong type for the chosen
     * caseIndex fails with ClassCastException there, not at construction.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val thirdArg: Any?
    @JvmField
    val secondArg: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Sets case 1 directly. function goes to thirdArg and secondFunction to secondArg, matching
     * the order in which case 1 hands them to LoadMoreFooter.Content.
     */
    constructor(state: ContentState?, function: Function0<*>, secondFunction: Function0<*>) {
        caseIndex = 1
        firstArg = state
        thirdArg = function
        secondArg = secondFunction
    }

    /**
     * Every branch ends by returning Unit, so callers get Unit whichever body ran or was skipped.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer allows skipping. For
                // example, changed 16 gives 16 and may skip, while changed 17 gives 17 and
                // composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.navigationBarsPadding()
                    val content = secondArg as Spanned
                    // firstArg must be a String, secondArg a Spanned and thirdArg a Function0, all
                    // non-null, or the casts throw.
                    AppUtils.PopDialogContent(modifier, firstArg as String, content, thirdArg as Function0<*>, composer, 0)
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 1 reads both callbacks from the fields the second constructor filled,
                    // so the two constructors must agree on which field holds which function.
                    val secondFunction = secondArg as Function0<*>
                    LoadMoreFooter.Content(firstArg as ContentState, thirdArg as Function0<*>, 2, secondFunction, composer, 392)
                }
                return Unit
            }

            2 -> {
                val scope = p0 as BoxWithConstraintsScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When bits 1–2 of changed are zero, the caller sent no change info for the scope,
                // so the composer is asked directly: 4 means changed, 2 means unchanged. For
                // example, changed 16 with an unchanged scope gives dirty 18, and 18 and 0x13 is
                // 18, so skipping is allowed.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Leaves 44 dp below the list. With maxHeight 300 dp, the list limit is 256,
                    // passed on as a Float in dp units.
                    val listMaxHeight = scope.maxHeight.value - 44
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(start = 4.dp)
                    val contentPadding = PaddingValues(12.dp)
                    val arrangement = Arrangement.spacedBy(12.dp)
                    composer.startReplaceGroup(-909401231)
                    val list = firstArg as List<*>
                    // The Kotlin or does not short-circuit, so every changed call runs and records
                    // its value each pass. With ||, a later call could be skipped and the slot
                    // table would drift. The list is compared by reference, the rest by equality.
                    val listChanged = composer.changedInstance(list) or composer.changed(listMaxHeight)
                    val function = secondArg as Function2<*, *, *>
                    val functionChanged = listChanged or composer.changed(function)
                    val location = thirdArg as Location
                    val locationChanged = functionChanged or composer.changed(location)
                    var content = composer.rememberedValue()
                    // The list content is rebuilt when any of the four inputs changed, or when the
                    // slot is still Composer.Empty on first composition; otherwise the remembered
                    // builder is reused.
                    if (locationChanged || content === Composer.Empty) {
                        content = LocationListContent(list, listMaxHeight, function, location)
                        composer.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<*, *>
                    composer.endReplaceGroup()
                    // The remembered builder becomes the LazyColumn's item content, laid out with
                    // 12 dp padding and 12 dp gaps.
                    LazyColumn(modifier, null, contentPadding, false, arrangement, null, null, false, listContent, composer, 24966, 234)
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box layout node holding the page content
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The Box node is emitted by hand: it is created when inserting, otherwise the
                    // existing one is reused. Its measure policy, locals, key hash and modifier
                    // are then pushed into it, and the endNode further down must pair with
                    // startReusableNode.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current compound hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        v1_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val viewModel = firstArg as ReactPageViewModel
                    val bundleId = viewModel.bundleId
                    val context = secondArg as Context
                    val config = ReactBundleConfig()
                    config.bundleId = bundleId
                    config.context = context
                    // Only when BundlePaths.dir is empty is it pointed at an opt_rn folder under
                    // context.filesDir, and the folder is created if missing. A non-empty value is
                    // kept unchanged.
                    if (TextUtils.isEmpty(BundlePaths.dir)) {
                        BundlePaths.dir = BundlePaths.join(context.filesDir.absolutePath, "opt_rn")
                        val dir = BundlePaths.dir
                        val file = File(dir)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                    }
                    // Hosts the page under the name index. Reading the LaunchProps state and the
                    // view model's packages state during composition means a change in either
                    // recomposes this branch.
                    ReactUtils.ReactContainer(
                        config,
                        "index",
                        (thirdArg as State<*>).value as LaunchProps,
                        false,
                        viewModel.packages.value as List<*>,
                        composer,
                        560,
                        8
                    )
                    // The dialog sits in its own replace group, so showing or hiding it does not
                    // shift the slots recorded for the container above.
                    composer.startReplaceGroup(-1331845187)
                    // The dialog appears only while showDialog is true. Its title, message, texts
                    // and actions are read again from dialogInfo on each composition.
                    if (viewModel.showDialog.value as Boolean) {
                        val dialogState = viewModel.dialogInfo
                        val title = (dialogState.value as DialogInfo).title
                        val message = (dialogState.value as DialogInfo).message
                        composer.startReplaceGroup(-1331838411)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var action = composer.rememberedValue()
                        // The dismiss callback is rebuilt only for a different view model instance
                        // or on first composition.
                        if (viewModelChanged || action === Composer.Empty) {
                            action = ActionLambda(viewModel, 26)
                            composer.updateRememberedValue(action)
                        }
                        val onDismiss = action as Function0<*>
                        composer.endReplaceGroup()
                        ViewHelpers.DialogContent(
                            title,
                            false,
                            message,
                            null,
                            onDismiss,
                            (dialogState.value as DialogInfo).confirmText,
                            (dialogState.value as DialogInfo).confirmAction,
                            (dialogState.value as DialogInfo).cancelText,
                            (dialogState.value as DialogInfo).cancelAction,
                            composer,
                            0,
                            10
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // params may be null, and then avatar is null too. The null params is still
                    // captured in the callback.
                    val params = secondArg as EditProfileParams?
                    val avatar = params?.avatar
                    composer.startReplaceGroup(953318398)
                    val paramsChanged = composer.changedInstance(params)
                    val function = thirdArg as Function1<*, *>
                    val anyChanged = paramsChanged or composer.changed(function)
                    var callback = composer.rememberedValue()
                    // The avatar callback is rebuilt when params, compared by reference, or the
                    // function, compared by equality, changes.
                    if (anyChanged || callback === Composer.Empty) {
                        callback = ParamsCallbackLambda(21, params, function)
                        composer.updateRememberedValue(callback)
                    }
                    val onAvatarChange = callback as Function1<*, *>
                    composer.endReplaceGroup()
                    android.support.v4.media.session.b_2.c(firstArg as EditProfileState, avatar, onAvatarChange, composer, 0)
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val params = firstArg as EditProfileParams?
                    val userName = params?.userName
                    val nameState = thirdArg as State<*>
                    val value = nameState.value as String?
                    composer.startReplaceGroup(322430912)
                    // A null name counts as length 0. Lengths 4 to 20 give no error; anything
                    // else, such as 0, 3 or 21, gets the string resource as the error text.
                    val length = value?.length ?: 0
                    val error = if (4 <= length && length < 21) null else stringResource(2131821188, composer)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(953324350)
                    val paramsChanged = composer.changedInstance(params)
                    val function = secondArg as Function1<*, *>
                    val anyChanged = paramsChanged or composer.changed(function)
                    var callback = composer.rememberedValue()
                    // The name callback captures params, the function and the name state, and is
                    // rebuilt when params or the function changes.
                    if (anyChanged || callback === Composer.Empty) {
                        callback = ProfileFieldLambda(params, function, nameState, 0)
                        composer.updateRememberedValue(callback)
                    }
                    val onNameChange = callback as Function1<*, *>
                    composer.endReplaceGroup()
                    android.support.v4.media.session.b_2.p(userName, error, onNameChange, composer, 0)
                }
                return Unit
            }

            else -> {
                // Runs for any caseIndex outside 0 to 5. p0 is the padding supplied by the parent.
                val padding = p0 as PaddingValues
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The same dirty-bit check as case 2, applied to the padding: unchanged padding
                // with changed 16 gives 18 and may skip.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the load state here recomposes this branch whenever the state
                    // changes.
                    val value = (secondArg as State<*>).value as LoadState
                    composer.startReplaceGroup(1891587254)
                    val viewModel = firstArg as ScreenViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var retry = composer.rememberedValue()
                    // The retry callback is rebuilt only for a new view model instance or on first
                    // composition.
                    if (viewModelChanged || retry === Composer.Empty) {
                        retry = RetryLambda(viewModel, 1)
                        composer.updateRememberedValue(retry)
                    }
                    val onRetry = retry as Function0<*>
                    composer.endReplaceGroup()
                    val state = thirdArg as State<*>
                    // StateBox receives the load state, the retry callback and a composable lambda
                    // with a fixed key. That lambda wraps SlotContentLambda, which captures the
                    // padding, the view model and the thirdArg state.
                    StateContainer.StateBox(
                        value,
                        onRetry,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, 292664328, true, SlotContentLambda(padding, viewModel, state, 8)),
                        composer,
                        805306368,
                        508
                    )
                }
                return Unit
            }
        }
    }

}
