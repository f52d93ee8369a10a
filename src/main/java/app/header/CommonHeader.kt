package app.header

import app.concurrent.LazySuspend
import report.ReportParams

/** The common headers of the analytics client, gathered once on first use. */
typealias CommonHeader = LazySuspend<Map<String, String>>

/** The common report parameters for a page name (null: none). */
typealias HeaderProvider = suspend (String?) -> ReportParams
