package q4

// These are the androidx.sqlite library's API under the names the app's files use.

typealias d_2 = androidx.sqlite.db.SupportSQLiteQuery
