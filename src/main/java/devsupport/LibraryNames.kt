package devsupport

/** Makes a React instance's developer support. */
fun interface DevSupportFactory {
    fun create(context: android.content.Context): Any?
}
