@file:Suppress("UNCHECKED_CAST")

package app.geometry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottomsheet.ContentInvoker
import app.bottomsheet.OptionItemContent
import options.OptionStyle
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import com.ok.intl.R
import privacy.PrivacyScreenLambda

/** The option sheet's composables: the choice list with its buttons and its two row kinds; the consent dialog. */
object UiHelpers {
    /** activity-compose BackHandler as its lowered call passes it (navigation.NavigationKit.BackHandler). */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        navigation.NavigationKit.BackHandler(enabled, onBack, composer, changed, defaults)

    /**
     * Title, one row per option (with its icon text from [icons] for RADIO) and the buttons: the
     * confirm button hands the picked index (null when none) to [onConfirm], the cancel button
     * (only with a label) runs [onDismiss], the close mark [onAuxiliaryClick].
     */
    @JvmStatic
    fun ChoiceDialog(
        modifier: Modifier,
        optionStyle: OptionStyle,
        title: String,
        icons: List<Any?>,
        options: List<Any?>,
        selectedIndex: Int?,
        confirmLabel: String,
        onConfirm: (Int?) -> Any?,
        cancelLabel: String,
        onDismiss: () -> Unit,
        onAuxiliaryClick: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        // Lowered: its own restart group, replayed through the first commit's ContentInvoker. The
        // pick (remember(selectedIndex) { mutableStateOf(selectedIndex) }) is read in this group,
        // so a pick restarts it.
        val group = composer.startRestartGroup(-1541399431)
        val keyChanged = group.changed(selectedIndex)
        var remembered = group.rememberedValue()
        if (keyChanged || remembered === Composer.Empty) {
            remembered = mutableStateOf(selectedIndex)
            group.updateRememberedValue(remembered)
        }
        val picked = remembered as MutableState<Int?>
        val selected = picked.value
        (@Composable {
            Choices(modifier, optionStyle, title, icons, options, picked, selected, confirmLabel, onConfirm, cancelLabel, onDismiss, onAuxiliaryClick)
        } as (Composer, Int) -> Unit)(group, 1)
        group.endRestartGroup()?.updateScope(ContentInvoker(modifier, optionStyle, title, icons, options, selectedIndex,
            confirmLabel, onConfirm, cancelLabel, onDismiss, onAuxiliaryClick, changed, changed1) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun Choices(
        modifier: Modifier,
        optionStyle: OptionStyle,
        title: String,
        icons: List<Any?>,
        options: List<Any?>,
        picked: MutableState<Int?>,
        selected: Int?,
        confirmLabel: String,
        onConfirm: (Int?) -> Any?,
        cancelLabel: String,
        onDismiss: () -> Unit,
        onAuxiliaryClick: () -> Unit,
    ) {
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                Text("\u2715", Modifier.clickable(onClick = onAuxiliaryClick).padding(8.dp))
            }
            LazyColumn(Modifier.weight(1f, fill = false)) {
                // The first commit's row content: a tap only marks the row; icons give RADIO rows
                // their title.
                val row = OptionItemContent(options as List<String>, optionStyle, icons as List<String>, picked)
                items(options.size) { index -> row(this, index) }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                if (cancelLabel.isNotBlank()) TextButton(onClick = onDismiss) { Text(cancelLabel) }
                TextButton(onClick = { onConfirm(selected) }) { Text(confirmLabel) }
            }
        }
    }

    /** A radio row: the option with [title] (the option's icon text) above it when there is one. */
    @JvmStatic
    @Composable
    fun TitledRow(title: String?, option: String, isSelected: Boolean, onSelect: () -> Any?) {
        Row(Modifier.fillMaxWidth().clickable { onSelect() }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = isSelected, onClick = { onSelect() })
            Column {
                if (title != null) Text(title, fontSize = 12.sp)
                Text(option, fontSize = 16.sp)
            }
        }
    }

    /** A plain row: the option, bold while selected. */
    @Composable
    fun SelectableRow(option: String, isSelected: Boolean, onSelect: () -> Any?) {
        Text(option, Modifier.fillMaxWidth().clickable { onSelect() }.padding(vertical = 12.dp),
            fontSize = 16.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
    }

    /**
     * The Agree ([onAccept]) / Disagree ([onDismiss]) dialog over the text [content] gives, scrolled
     * when long; [onDismissRequest] runs on back or outside taps where [dismissOnBackPress] /
     * [dismissOnClickOutside] allow them. Lowered, as privacy.PrivacyScreenLambda (mode 1) redraws it.
     */
    @JvmStatic
    fun ConfirmDialog(
        onAccept: () -> Unit,
        onDismiss: () -> Unit,
        dismissOnBackPress: Boolean,
        dismissOnClickOutside: Boolean,
        onDismissRequest: () -> Unit,
        content: () -> AnnotatedString,
        composer: Composer,
        changed: Int
    ) {
        val c = composer.startRestartGroup(1_577_069_804)
        val text = content()
        (@Composable {
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = { TextButton(onClick = onAccept) { Text(stringResource(R.string.privacy_agree)) } },
                dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.privacy_disagree)) } },
                text = { Text(text, Modifier.verticalScroll(rememberScrollState())) },
                properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside)
            )
        } as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(
            PrivacyScreenLambda(onAccept, onDismiss, dismissOnBackPress, dismissOnClickOutside, onDismissRequest, content, changed) as (Composer, Int) -> Unit
        )
    }
    /**
     * The call of the first commit's map.location.DialogLambda kind 2. No file in the tree holds its
     * body or builds that kind, so it draws nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun UrlBottomSheet(text: String?, flag: Boolean, listState: androidx.compose.foundation.lazy.LazyListState?, modifier: Modifier?, homeViewModel: home.HomeViewModel?,
                       animatedViewModel: app.viewmodel.AnimatedViewModel?, composer: Composer, changed: Int) {}
    /** A status dot (ComposableScreenLambda kind 4): green for [on], grey otherwise; (changed, composer, modifier, on) as lowered calls pass it. */
    @JvmStatic fun StatusDot(changed: Int, composer: Composer, modifier: Modifier?, on: Boolean) = (@Composable {
        androidx.compose.foundation.layout.Box((modifier ?: Modifier).padding(2.dp).then(Modifier.size(8.dp)).background(
            if (on) androidx.compose.ui.graphics.Color(0xFF2EBE5A) else androidx.compose.ui.graphics.Color(0xFFB0B0B0), androidx.compose.foundation.shape.CircleShape))
    } as (Composer, Int) -> Unit)(composer, 1)
}
