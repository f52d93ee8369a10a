package formatcompat

// ICU API (android.icu.text.DecimalFormatSymbols) under the name the app's files use.

fun decimalSymbolsOf(locale: java.util.Locale): android.icu.text.DecimalFormatSymbols =
    android.icu.text.DecimalFormatSymbols.getInstance(locale)
