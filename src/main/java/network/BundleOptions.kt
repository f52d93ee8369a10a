package network

/**
 * How a route is shown: Page routes become nav host destinations, Dialog routes ("dialog/...") are
 * kept in the dialog table (EventRegistry.entries) and drawn over the current page.
 */
enum class BundleOptions {
    Page,
    Dialog
}
