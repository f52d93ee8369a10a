package app.dispatch

/**
 * The business line a store, HTTP client or tracker belongs to; [code] names its stores
 * ("ok_<code>-<key>").
 */
enum class DispatchType(val code: Int) {
    MAIN(1),
    PRODUCT(2),
    SERVICE(3),
}
