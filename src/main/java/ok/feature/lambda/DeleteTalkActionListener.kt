package ok.feature.lambda

/** Told when the IM connection's talks change ([app.connection.ConnectionApi.addListener]). */
fun interface DeleteTalkAction {
    fun onChanged()
}
