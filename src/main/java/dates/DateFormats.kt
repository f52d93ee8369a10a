package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats shared per thread. */
object DateFormats {
    /** yyyyMMdd, for the names of the analytics event files. */
    val dayFormat: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("yyyyMMdd", Locale.US) }
}
