package textcompat

// AndroidX Core TextViewCompat API (and the framework call its Api28Impl wraps) under the renamed names the app's files use.

@androidx.annotation.RequiresApi(28)
fun textMetricsParamsOf(textView: android.widget.TextView): android.text.PrecomputedText.Params = textView.textMetricsParams

fun setFirstBaselineToTopHeight(textView: android.widget.TextView, firstBaselineToTopHeight: Int) =
    androidx.core.widget.TextViewCompat.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight)

/** TextViewCompat.Api28Impl.getDigitStrings (package-private): DecimalFormatSymbols.getDigitStrings(). */
@androidx.annotation.RequiresApi(28)
fun digitStringsOf(symbols: android.icu.text.DecimalFormatSymbols): Array<String> = symbols.digitStrings
