package backhandler

/** What a React page's unhandled back press goes to. */
fun interface BackButtonHandler {
    fun invokeDefaultOnBackPressed()
}
