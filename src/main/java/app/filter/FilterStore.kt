// The filter HelpScreenItem kind 11 shows (AppServices.filterStore), written from that one caller:
// what the filter is and where it is drawn stand nowhere in the tree, so show draws nothing. Nothing
// running builds a kind-11 item.
package app.filter

import android.content.Context

/** The filter's options; kind 11 passes the defaults. */
class FilterOptions

/** A filter to show: its [options] and the [keys] picked ("all" from kind 11). */
class FilterRequest(val options: FilterOptions, val keys: Array<String>)

class FilterStore {
    fun show(context: Context, request: FilterRequest) {}
}
