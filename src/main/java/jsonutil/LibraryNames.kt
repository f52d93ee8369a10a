package jsonutil

// A JSON array of strings as a list (written from its caller, app/ui/util/ViewHelpers.kt parseAccessToken).

fun toStringList(array: org.json.JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }
