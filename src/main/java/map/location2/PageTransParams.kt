/*
 * Location values passed between pages, mostly nullable strings, with a required countryName.
 */
package map.location2

data class PageTransParams(
    val lat: String?,
    val lng: String?,
    val displayName: String?,
    val source: String?,
    val countryName:String)
