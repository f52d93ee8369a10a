/*
 * Formats a map entry as "key=value"; a non-String key throws ClassCastException.
 */
package app.http

class MapEntryFormatter : (Map.Entry<*, *>) -> String {

	companion object {
		val FORMATTER = MapEntryFormatter()
	}

	override fun invoke(entry: Map.Entry<*, *>): String {
		return entry.key as String + '=' + entry.value
	}
}
