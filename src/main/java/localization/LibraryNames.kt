package localization

/** MessageContent's `$default` constructor call as lowered bodies make it: bit 2 of [defaults] leaves textFormatArgs empty. */
fun MessageContent(text: String, textRes: Int?, defaults: Int): MessageContent = MessageContent(text, textRes)
