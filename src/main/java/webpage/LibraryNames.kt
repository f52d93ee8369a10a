package webpage

// A web page's controller as app/map2/LocationCallbackBundle (kind 10: a load failure) reaches it;
// defined nowhere else, nothing builds one yet.

/** Where a page's load error shows. */
class ErrorHolder(@JvmField val error: androidx.compose.runtime.MutableState<errorstate.LoadError?>)

/** A page's options: its error holder, if the page shows errors. */
class PageOptions(@JvmField val errorHolder: ErrorHolder?)

class PageController(@JvmField val options: PageOptions)
