package logging

// Stream's logging library (io.getstream.log, its stand-in in stubs/) under the names the app's files use.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth

typealias TaggedLogger = io.getstream.log.TaggedLogger

/** The logger and validator each TaggedLogger is made with. */
object TaggedLoggerConfig {
    @JvmStatic val primary: io.getstream.log.StreamLogger get() = io.getstream.log.StreamLog.internalLogger
    @JvmStatic val secondary: io.getstream.log.IsLoggableValidator get() = io.getstream.log.StreamLog.validator
}

object Log {
    @JvmStatic fun warn(tag: String, message: String) = android.util.Log.w(tag, message)
}

/** The RN host's debug switch: the devMode of the runtime built last. */
object Logger2 {
    @JvmField var debugEnabled = false

    /** A labelled row (SwitchingFunction2 kind 2, which no file builds): [label] across the width, a tap running [onClick]. */
    @JvmStatic fun LabeledRow(label: String?, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.Text(label ?: "", androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick() })
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}

/** The app's logger (AppServices.logger) under the name SwitchLambda uses. */
object LogManager {
    @JvmStatic val logger: app.logger.Logger get() = app.AppServices.logger
}

/** Play services' Clearcut logger options and client (not in the build), MiscUtils.buildClient kind 4. */
class LoggingOptions : com.google.android.gms.common.api.Api.ApiOptions.Optional

class LoggingClientImpl(context: android.content.Context, looper: android.os.Looper, settings: com.google.android.gms.common.internal.ClientSettings, options: LoggingOptions, callbacks: gmsinternal.ConnectionListener, listener: gmsinternal.ConnectionListener) :
    gmscommon.PlainGmsClient(context, looper, 40, settings, "com.google.android.gms.clearcut.service.START", callbacks, listener)

/** Koin's log levels, as the Koin logger role of app/errors/PlayerDelegate compares them. */
typealias LogLevel = org.koin.core.logger.Level
