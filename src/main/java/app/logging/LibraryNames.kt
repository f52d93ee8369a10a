package app.logging

/** Stream log's priorities (android.util.Log's levels, as its stand-in validator takes them) under the name hub app/dispatch5/MultiLambda kind 21 uses. */
object LogLevel {
    const val INFO = android.util.Log.INFO
}
