package app.ui
// Compose ui API (Modifier, Alignment, materialize) under the names the app's files use.

import androidx.compose.ui.materialize

typealias Modifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier

object ModifierCompanion {
    /** `Modifier` (the companion) */
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object ModifierMaterializer {
    /** `Composer.materialize(modifier)` */
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}

object AlignmentHelpers {
    /** guessed: `Alignment.CenterVertically` (used as wrapContentHeight's align) */
    @JvmField val wrapAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    /** guessed: `Alignment.Center` (box measure policy of a title box) */
    @JvmField val boxAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
}

/** The hub ChatComposeUtils' transaction call: [task] runs as one transaction of [database]. */
@Suppress("UnusedReceiverParameter")
suspend fun <T> app.util5.ReactUtils.Companion.executeInTransaction(database: io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl, task: java.util.concurrent.Callable<T>): T =
    database.runInTransaction(task)

/** A channel config entity's own row (the hub ChatComposeUtils' `id`). */
val chat.channelconfig.ChannelConfigEntity.id: chat.channelconfig.ChannelConfigInnerEntity get() = channelConfigInnerEntity

/** A channel config entity's command rows (the hub ChatComposeUtils' `childIds`). */
val chat.channelconfig.ChannelConfigEntity.childIds: List<chat.channelconfig.CommandInnerEntity> get() = commands

/** The site dialog's loading indicator (app/dalradex/ComposeSlotLambda's PREVIEW): material3's circular one. */
@androidx.compose.runtime.Composable
fun LoadingIndicator() = androidx.compose.material3.CircularProgressIndicator()
