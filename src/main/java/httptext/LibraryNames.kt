package httptext

// OkHttp's MultipartBody quoting (appendQuotedString, internal in okhttp3) under the name the app's files use.

object QuotedStrings {
    /** Appends [key] in double quotes, with line breaks and quotes percent-escaped as browsers do. */
    fun appendQuoted(builder: StringBuilder, key: String) {
        builder.append('"')
        for (ch in key) when (ch) {
            '\n' -> builder.append("%0A")
            '\r' -> builder.append("%0D")
            '"' -> builder.append("%22")
            else -> builder.append(ch)
        }
        builder.append('"')
    }
}
