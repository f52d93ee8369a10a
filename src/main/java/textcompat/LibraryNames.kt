package textcompat

// AndroidX Core TextViewCompat API (and the framework call its Api28Impl wraps) under the renamed names the app's files use.

fun textMetricsParamsOf(textView: android.widget.TextView): androidx.core.text.PrecomputedTextCompat.Params =
    androidx.core.widget.TextViewCompat.getTextMetricsParams(textView)

fun setFirstBaselineToTopHeight(textView: android.widget.TextView, firstBaselineToTopHeight: Int) =
    androidx.core.widget.TextViewCompat.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight)

/** TextViewCompat.Api28Impl.getDigitStrings (package-private): DecimalFormatSymbols.getDigitStrings(). */
@androidx.annotation.RequiresApi(28)
fun digitStringsOf(symbols: android.icu.text.DecimalFormatSymbols): Array<String> = symbols.digitStrings
