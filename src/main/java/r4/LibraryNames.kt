package r4

// These are the androidx.sqlite library's API under the names the app's files use.

typealias b_2 = androidx.sqlite.db.SupportSQLiteDatabase
