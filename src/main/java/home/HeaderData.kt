/*
 * Groups the home header's logo, background image, text colour and locate-icon strings.
 */
package home

data class HeaderData(
    val logoUrl: String = "",
    val backgroundImage: String = "",
    val headerTextColor: String = "",
    val locateIcon: String = ""
)
