@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package okhttp3.internal

// OkHttp library API (Cookie's internal toString(forObsoleteRfc2965)) under the name the app's files use.

fun cookieToString(cookie: okhttp3.Cookie, forObsoleteRfc2965: Boolean): String = cookie.toString(forObsoleteRfc2965)
