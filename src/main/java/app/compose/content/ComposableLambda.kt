/*
 * Runs many small UI bodies behind one Function2. The constructor's selector picks which branch of
 * invoke runs, and state and content carry that branch's captured values, cast to the types the
 * branch expects. In every branch except 5, the two arguments are a SlotComposer and a flags
 * number, and the branch either skips its group or emits nodes, images, text, chips or nested
 * content. Branch 5 instead compares two descriptors and returns a Boolean. Several branches keep
 * a click lambda in the composer's remembered slot and rebuild it only when its inputs change.
 * Branch 0 builds the map content that MapAsyncLoader sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import account.profile.edit.CityPickerState
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import app.cards.CardClick
import app.chat.compose.ScreenFlashUtils
import app.chat.image.ChatImageCardItem
import app.chips.Chips
import app.coroutine.internal.CoroutineContextHolder
import app.counter.CountViews
import app.factory.NodeSupplier
import app.filters.FilterToggle
import app.font.FontWeights
import app.graphics.ColorMath
import app.graphics.ColorValues
import app.image.ImageViews
import app.lambdas.ComposableBlock
import app.lambdas.ComposableBlocks
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnArea
import app.layout.ColumnPolicies
import app.layout.PaddingSpec
import app.layout.RowArea
import app.layout.RowPolicies
import app.layout.Sizing
import app.map.MapPageComposables
import app.map3.MapPageAction
import app.map3.MapScreenState
import app.map3.MapViewModel
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierUtils
import app.modifier.UiModifier
import app.node.NodeOps
import app.painter.PainterSource
import app.platform.PlatformLocals
import app.post.actions.PostCardClick
import app.post.card.ImageCardHolder
import app.post.ui.PostCardDetails
import app.resources.Strings
import app.runtime.ComposeOps
import app.runtime.Composers
import app.runtime.SlotComposer
import app.runtime.StateCell
import app.runtime.ValueHolder
import app.textunit.TextUnits
import app.title.TitleAction
import app.title.TitleText
import app.tokens.ItemTokens
import app.ui.ChatComposeUtils
import app.ui.compose.TextColors
import app.ui.compose.TextDefaults
import app.ui.compose.TextFieldDefaults
import app.ui.compose.TextStyleProvider
import app.ui.compose.TextStyleUtils
import app.ui.material.TextViews
import app.unit.Direction
import app.unit.ScreenDensity
import chat.ChatComposables
import chatvideo.TvCardItem
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatPostCardInfo
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides
import ui.state.Loaded
import ui.state.UiState

/**
 * The meaning of state and content depends entirely on selector. A wrong pairing, such as selector
 * 6 with a state that is not a ChatImageCardItem, fails with a ClassCastException only when invoke
 * runs, not at construction.
 */
class ComposableLambda(
  @JvmField val selector: Int,
  @JvmField val state: Any?,
  @JvmField val content: Any?
) : Function2<Any?, Any?, Any?> {

  /**
   * Always builds a selector-3 instance: the state cell becomes state and the function becomes
   * content, which matches the casts branch 3 performs.
   */
  constructor(function: Function2<*, *, *>, stateCell: StateCell) : this(3, stateCell, function)

  /**
   * Every branch returns Unit except branch 5, which returns a Boolean. Any selector outside 0 to
   * 11, including a negative one, falls to the else branch.
   */
  override operator fun invoke(first: Any?, second: Any?): Any? {
    val centerVertically = Alignments.centerVertically
    val modifier = BaseModifier.EMPTY
    // This sentinel is compared by identity with rememberedValue() to recognise a slot that has
    // never been written, so the first pass always builds the remembered lambda.
    val empty = Composers.EMPTY
    return when (selector) {
      0 -> {
        val composer = first as SlotComposer
        // This branch masks the flags with 0xb, not 3. For example, flags 2 give 2 and can skip,
        // but flags 10 give 10 and always compose. Skipping also needs composer.isSkipping() to be
        // true.
        if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceableGroup(-2039993954)
          val applier = composer.applier
          // MapAsyncLoader builds the NodeComposition that runs this branch around a
          // ComposeViewHolder, which provides both the map view and the map used below.
          val viewHolder = applier as ComposeViewHolder
          val screen = state as ScreenState
          if (screen.hideFromAccessibility.value as Boolean) {
            // Hides the map and its descendants from accessibility services
            viewHolder.mapView.setImportantForAccessibility(4)
          }
          // Both locals are read as nullable, and they are passed as null if nothing provides
          // them.
          val density = composer.consume(PlatformLocals.density) as ScreenDensity?
          val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as Direction?
          val map = viewHolder.map
          // A new node object is built on every pass, but it reaches the composer only when
          // inserting. On later passes, the existing node is reused through useNode and refreshed
          // only through the update and set calls below.
          val node = MapSettingsNode(screen, map, density, layoutDirection)
          composer.startReplaceableGroup(1886828752)
          if (applier !is ComposeViewHolder) {
            ComposeOps.invalidApplier()
          }
          composer.start(null, 125, 1, null)
          composer.nodeExpected = true
          if (composer.inserting) {
            composer.createNode(NodeSupplier(node, 12))
          } else {
            composer.useNode()
          }
          // Each update or set call pairs one value with one setter, and the calls run in a fixed
          // order on every pass.
          ComposeOps.update(composer, density, MapNodeSetters.density)
          ComposeOps.update(composer, layoutDirection, MapNodeSetters.layoutDirection)
          ComposeOps.update(composer, screen.contentDescription.value as String?, MapNodeSetters.contentDescription)
          if (screen.pendingSource.value != null) {
            throw ClassCastException()
          }
          // The number given to each MapSetter ties the value to one setter. mapOptions() fields
          // one to five go to 17 to 21, fields six to nine go to 0 to 3, mapStyle goes to 4,
          // contentPadding to 5, controlOptions() fields one to ten go to 6 to 15, and the null
          // value goes to 16. Reusing a number would send two values into the same setter.
          ComposeOps.set(composer, null, MapSetter(map, 16))
          // mapOptions() is called again for each field rather than once.
          ComposeOps.set(composer, screen.mapOptions().first, MapSetter(map, 17))
          ComposeOps.set(composer, screen.mapOptions().second, MapSetter(map, 18))
          ComposeOps.set(composer, screen.mapOptions().third, MapSetter(map, 19))
          ComposeOps.set(composer, screen.mapOptions().fourth, MapSetter(map, 20))
          ComposeOps.set(composer, screen.mapOptions().fifth, MapSetter(map, 21))
          ComposeOps.set(composer, screen.mapOptions().sixth, MapSetter(map, 0))
          ComposeOps.set(composer, screen.mapOptions().seventh, MapSetter(map, 1))
          ComposeOps.set(composer, screen.mapOptions().eighth, MapSetter(map, 2))
          ComposeOps.set(composer, screen.mapOptions().ninth, MapSetter(map, 3))
          ComposeOps.set(composer, screen.mapStyle.value as Int?, MapSetter(map, 4))
          ComposeOps.set(composer, screen.contentPadding.value as PaddingSpec?, MapSetter(map, 5))
          ComposeOps.set(composer, screen.controlOptions().first, MapSetter(map, 6))
          ComposeOps.set(composer, screen.controlOptions().second, MapSetter(map, 7))
          ComposeOps.set(composer, screen.controlOptions().third, MapSetter(map, 8))
          ComposeOps.set(composer, screen.controlOptions().fourth, MapSetter(map, 9))
          ComposeOps.set(composer, screen.controlOptions().fifth, MapSetter(map, 10))
          ComposeOps.set(composer, screen.controlOptions().sixth, MapSetter(map, 11))
          ComposeOps.set(composer, screen.controlOptions().seventh, MapSetter(map, 12))
          ComposeOps.set(composer, screen.controlOptions().eighth, MapSetter(map, 13))
          ComposeOps.set(composer, screen.controlOptions().ninth, MapSetter(map, 14))
          ComposeOps.set(composer, screen.controlOptions().tenth, MapSetter(map, 15))
          val sessionState = screen.sessionState
          // The session state is read here for the node and again below for the provided local, so
          // both see the same cell.
          ComposeOps.update(composer, sessionState.value as MapSessionState?, MapNodeSetters.sessionState)
          // These close, in reverse order, the group from start, the inner replaceable group and
          // the outer replaceable group. Removing or reordering one leaves the composer
          // unbalanced.
          composer.end(true)
          composer.end(false)
          composer.end(false)
          android.support.v4.media.session.b_2.u(0, composer)
          // Makes the session state available to the map content
          ComposeOps.provide(
            MapSessionLocal.LOCAL.provides(sessionState.value as MapSessionState?),
            content as Function2<*, *, *>?,
            composer,
            8
          )
        }
        Unit
      }
      1 -> {
        val composer = first as SlotComposer
        // The two low flag bits decide skipping. For example, flags 6 give 6 and 3 = 2, so the
        // group is skipped if the composer allows it, while flags 0 give 0 and always compose.
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val boxModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.i(modifier, 34f),
            0.0f,
            2f,
            1
          )
          // The outer box centers its children. The image and the inner box below are both its
          // children.
          val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentLocals()
          val materialized = ModifierUtils.materialize(composer, boxModifier)
          val factory = NodeOps.factory
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          val setPolicy = NodeOps.setPolicy
          ComposeOps.set(composer, boxPolicy, setPolicy)
          val setLocals = NodeOps.setLocals
          ComposeOps.set(composer, locals, setLocals)
          val setKeyHash = NodeOps.setKeyHash
          // The key hash is written only on insertion or when the remembered value differs from
          // the current hash, so an unchanged hash causes no write.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.google.android.gms.internal.measurement.v1_2.x(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = NodeOps.setModifier
          ComposeOps.set(composer, materialized, setModifier)
          val boxScope = androidx.compose.foundation.layout.b_2.a
          val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, 28f)
          // Draws the painter held in state with an empty description. state may be null, since
          // the cast is nullable.
          ImageViews.image(state as PainterSource?, "", iconModifier, null, null, 0.0f, null, composer, 432, 120)
          val topStart = Alignments.topStart
          // The inner box is aligned top-start within the outer box's scope, so the counter sits
          // over the image's corner area rather than under it.
          val innerModifier = androidx.compose.foundation.layout.a_2.j(boxScope.a(modifier, topStart), 20f, 0.0f, 2)
          val innerPolicy = BoxPolicies.boxPolicy(topStart, false)
          val innerKeyHash = composer.compoundKeyHash
          val innerLocals = composer.currentLocals()
          val innerMaterialized = ModifierUtils.materialize(composer, innerModifier)
          // The same factory and setters as the outer box are reused. Only policy, locals, hash
          // and modifier differ.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposeOps.set(composer, innerPolicy, setPolicy)
          ComposeOps.set(composer, innerLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            com.google.android.gms.internal.measurement.v1_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
          }
          ComposeOps.set(composer, innerMaterialized, setModifier)
          // content is the count value. It may be null, because the cast is nullable.
          CountViews.counter(content as Int?, composer, 0)
          // The first end closes the inner box and the second closes the outer box. They must
          // match the two startReusableNode calls.
          composer.end(true)
          composer.end(true)
        }
        Unit
      }
      2 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, 51f, 36f)
          content as RowArea
          // The icon is centered vertically within the enclosing row.
          val alignedModifier = iconModifier.then(VerticalAlignElement(centerVertically))
          ImageViews.image(state as PainterSource?, "", alignedModifier, null, null, 0.0f, null, composer, 48, 120)
        }
        Unit
      }
      3 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else if ((state as StateCell).value as UiState? !is Loaded<*>) {
          val content = content as Function2<Any?, Any?, Any?>
          content.invoke(composer, 0)
        }
        Unit
      }
      4 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val spacing = TextDefaults.spacing
          val textColor = ColorValues.textColor
          val iconColor = ColorValues.iconColor
          // Default list colors are computed from the provider only on the first use and then
          // cached in provider.cachedColors, so later passes skip the colorFor calls.
          val provider = composer.consume(TextStyleUtils.localProvider) as TextStyleProvider
          var colors = provider.cachedColors
          if (colors == null) {
            val overlineToken = ItemTokens.overlineColor
            val containerColor = TextStyleUtils.colorFor(provider, 35)
            val headlineColor = TextStyleUtils.colorFor(provider, ItemTokens.headlineColor)
            val leadingColor = TextStyleUtils.colorFor(provider, ItemTokens.leadingColor)
            val overlineColor = TextStyleUtils.colorFor(provider, ItemTokens.overlineColor)
            val supportingColor = TextStyleUtils.colorFor(provider, ItemTokens.supportingColor)
            colors = TextColors(containerColor, headlineColor, leadingColor, overlineColor, supportingColor)
            provider.cachedColors = colors
          }
          // 16 marks a color that was not specified
          val container = if (textColor == 16L) colors.container else textColor
          // iconColor overrides all four content colors together, while textColor only overrides
          // the container. For example, if textColor is 16 and iconColor is a real color, the
          // container comes from the cache and every other slot uses iconColor.
          val headline = if (iconColor != 16L) iconColor else colors.headline
          val leading = if (iconColor != 16L) iconColor else colors.leading
          val overline = if (iconColor != 16L) iconColor else colors.overline
          val supporting = if (iconColor == 16L) colors.supporting else iconColor
          val itemColors = TextColors(container, headline, leading, overline, supporting)
          val title = state as String?
          val headlineContent = ComposableBlocks.remember(-487814111, TitleText(title, 1), composer)
          // onClick may be null, and it is passed into the trailing action block.
          val onClick = content as Function0<*>?
          TextFieldDefaults.ListRow(
            headlineContent,
            null,
            ComposableBlocks.remember(-1801643997, TitleAction(4, onClick), composer),
            null,
            0.0f,
            null,
            itemColors,
            composer,
            390
          )
        }
        Unit
      }
      5 -> {
        val descriptor = first as DeclarationDescriptor?
        val otherDescriptor = second as DeclarationDescriptor?
        val equivalence = DescriptorEquivalenceForOverrides
        // Returns true only when the first argument equals the stored state and the second equals
        // the stored content under equals. Swapping the two arguments gives false unless both
        // stored descriptors are equal to each other.
        if (descriptor != state as CallableDescriptor? || otherDescriptor != content as CallableDescriptor?) false else true
      }
      6 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val item = state as ChatImageCardItem
          val imageUrl = item.imageUrl
          composer.startReplaceGroup(-1990202911)
          val holder = content as CoroutineContextHolder?
          val changed = composer.changedInstance(holder) or composer.changed(item)
          var remembered = composer.rememberedValue()
          // The click lambda is rebuilt when the holder instance changes, when the item changes,
          // or on the first pass. Otherwise the same lambda is passed on, so RemoteImage sees a
          // stable onClick.
          if (changed || remembered === empty) {
            remembered = CardClick(11, holder, item)
            composer.updateRememberedValue(remembered)
          }
          val onClick = remembered as Function0<*>
          composer.end(false)
          // The item's aspect ratio sizes the image, and the remembered lambda handles taps.
          ChatComposables.RemoteImage(imageUrl, onClick, item.imageWhAspectRatio, null, composer, 0)
        }
        Unit
      }
      7 -> {
        val composer = first as SlotComposer
        if ((3 and (second as Number).toInt()) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The row modifier is built from the empty modifier, so nothing from an enclosing caller
          // is applied here.
          val rowModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 56f),
            16f,
            0.0f,
            2
          )
          // spaceBetween pushes the text and the action label to opposite ends, with both centered
          // vertically.
          val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentLocals()
          val materialized = ModifierUtils.materialize(composer, rowModifier)
          val factory = NodeOps.factory
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposeOps.set(composer, rowPolicy, NodeOps.setPolicy)
          ComposeOps.set(composer, locals, NodeOps.setLocals)
          val setKeyHash = NodeOps.setKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.google.android.gms.internal.measurement.v1_2.x(keyHash, composer, keyHash, setKeyHash)
          }
          ComposeOps.set(composer, materialized, NodeOps.setModifier)
          val query = state as String?
          val label = query ?: ""
          val fontSize = TextUnits.sp(18)
          val fontWeight = FontWeights.medium
          if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
          }
          val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
          TextViews.Text(
            label, LayoutWeightElement(weight, false), 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 199680, 0, 131028
          )
          ScreenFlashUtils.ActionLabel(modifier, Strings.load(2131821190, composer), true, composer, 390)
          // This closes the row, so ScreenFlash and MapPageContent are emitted after it as
          // siblings, not inside it.
          composer.end(true)
          ScreenFlashUtils.ScreenFlash(0, composer)
          ScreenFlashUtils.MapPageContent(query, content as CityPickerState?, composer, 0)
        }
        Unit
      }
      8 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Background and foreground are fixed ARGB values and do not follow any theme.
          val background = ColorMath.color(4279308561L)
          val foreground = ColorMath.color(4294967295L)
          composer.startReplaceGroup(188030100)
          val holder = state as CoroutineContextHolder?
          val changed = composer.changedInstance(holder)
          var remembered = composer.rememberedValue()
          // The toggle is rebuilt only when the holder instance changes. The visible cell in
          // content is read only at that moment, so a different cell passed with the same holder
          // keeps the earlier toggle.
          if (changed || remembered === empty) {
            val visible = content as StateCell?
            remembered = FilterToggle(visible, holder, 3)
            composer.updateRememberedValue(remembered)
          }
          val onClick = remembered as Function0<*>
          composer.end(false)
          Chips.chip(
            Sizing.fit(androidx.compose.foundation.d_2.b(7, modifier, null, onClick, false)),
            Strings.load(2131821165, composer),
            foreground,
            background,
            0L,
            true,
            composer,
            200064,
            16
          )
        }
        Unit
      }
      9 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentLocals()
          // The column uses the caller's modifier from state rather than the empty one.
          val materialized = ModifierUtils.materialize(composer, state as UiModifier?)
          val factory = NodeOps.factory
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposeOps.set(composer, columnPolicy, NodeOps.setPolicy)
          ComposeOps.set(composer, locals, NodeOps.setLocals)
          val setKeyHash = NodeOps.setKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.google.android.gms.internal.measurement.v1_2.x(keyHash, composer, keyHash, setKeyHash)
          }
          ComposeOps.set(composer, materialized, NodeOps.setModifier)
          val columnScope = ColumnArea.INSTANCE
          (content as ComposableBlock).invoke(columnScope, composer, 6)
          composer.end(true)
        }
        Unit
      }
      10 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val item = state as TvCardItem
          val coverImageUrl = item.coverImageUrl
          composer.startReplaceGroup(-1330598907)
          val holder = content as CoroutineContextHolder?
          val changed = composer.changedInstance(holder) or composer.changed(item)
          var remembered = composer.rememberedValue()
          if (changed || remembered === empty) {
            remembered = CardClick(14, holder, item)
            composer.updateRememberedValue(remembered)
          }
          val onClick = remembered as Function0<*>
          composer.end(false)
          ChatComposeUtils.RemoteImage(coverImageUrl, onClick, item.videoWhAspectRatio, null, composer, 0)
        }
        Unit
      }
      11 -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The card data is read from the cell on every pass. Only the click lambda is
          // remembered, and it is keyed on the holder alone.
          val data = (content as StateCell).value as ChatPostCardInfo?
          composer.startReplaceGroup(33837206)
          val holder = state as ImageCardHolder?
          val changed = composer.changedInstance(holder)
          var remembered = composer.rememberedValue()
          if (changed || remembered === empty) {
            remembered = PostCardClick(holder, 5)
            composer.updateRememberedValue(remembered)
          }
          val onClick = remembered as Function0<*>
          composer.end(false)
          // data may be null, and it is forwarded as is.
          PostCardDetails.DetailsCard(data, onClick, composer, 0)
        }
        Unit
      }
      else -> {
        val composer = first as SlotComposer
        if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val screenState: ValueHolder = content as StateCell
          // The fixed title is shown only when the screen state has title data. Otherwise null is
          // passed, and titleButtons also stays null.
          val aerialCardTitle = if ((screenState.value as MapScreenState).titleData != null) "周边配套" else null
          var titleButtons: List<*>? = null
          val titleData = (screenState.value as MapScreenState).titleData
          if (titleData != null) {
            titleButtons = titleData.actionButtons
          }
          composer.startReplaceGroup(1891580560)
          val viewModel = state as MapViewModel?
          val changed = composer.changedInstance(viewModel)
          var remembered = composer.rememberedValue()
          // The back action is rebuilt only when the view model instance changes. Until then,
          // MapContent receives the same lambda.
          if (changed || remembered === empty) {
            remembered = MapPageAction(viewModel, 0)
            composer.updateRememberedValue(remembered)
          }
          val onBack = remembered as Function0<*>
          composer.end(false)
          MapPageComposables.MapContent(aerialCardTitle, titleButtons, onBack, composer, 0)
        }
        Unit
      }
    }
  }
}
