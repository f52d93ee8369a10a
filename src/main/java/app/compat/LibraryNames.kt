package app.compat
// Library API (androidx.core) under the names the app's files use.

import android.os.Bundle

/** `RemoteInput.Builder(resultKey).addExtras(extras)` with [allowedDataTypes] (none: free-form text only), built. */
fun RemoteInputAction(resultKey: String, extras: Bundle, allowedDataTypes: Set<String>): androidx.core.app.RemoteInput =
    androidx.core.app.RemoteInput.Builder(resultKey).addExtras(extras)
        .apply { allowedDataTypes.forEach { setAllowDataType(it, true) } }.build()
