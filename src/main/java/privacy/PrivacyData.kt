/*
 * Holds a non-null title string and a non-null content string.
 */
package privacy

data class PrivacyData(val title: String, val content: String)
