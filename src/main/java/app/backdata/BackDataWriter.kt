package app.backdata

import androidx.navigation.NavBackStackEntry
import app.ui.helpers.ComposeUtils

/**
 * The name the router calls for the first commit's back-data write, ComposeUtils.setBackDataIfPresent
 * (app/ui/helpers): [backData] goes to the observer a route call left on [entry]. No data is an empty
 * map, as the back data observer reads it.
 */
fun setBackDataIfPresent(entry: NavBackStackEntry?, backData: HashMap<String, String>?) =
    ComposeUtils.setBackDataIfPresent(entry, backData ?: HashMap<String, String>())
