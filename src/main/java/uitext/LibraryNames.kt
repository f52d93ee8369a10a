package uitext

// The app's text-or-resource holder (localization.MessageContent) under the name SelectorLambda calls, in its
// `$default` form (mask 4: no format arguments).

fun MessageText(text: String, textRes: Int, mask: Int) = localization.MessageContent(text, textRes)
