package instrument

import org.json.JSONArray

// Facebook SDK's crash and ANR reports (com.facebook.internal.instrument, not served) under the names the app's files use.

/** A report's kind; the order is the one createInstrumentData's file prefixes follow. */
enum class InstrumentType { Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck }

/** One report, as read from or written to its file [filename]. */
class InstrumentData {
    var filename: String? = null
    var type: InstrumentType? = null
    var timestamp: Long? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    var featureNames: JSONArray? = null
}
