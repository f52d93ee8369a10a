package app.http.call

internal object HeaderFormatter : Function1<Pair<String, String>, String> {
    override fun invoke(pair: Pair<String, String>): String {
        return pair.first + ": " + pair.second + "\n"
    }
}
