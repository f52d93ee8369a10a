package format

/** A pair's text, "(first, second)" (ok.feature.lambda.MultiLambda kind 26). */
object PairFormat {
    @JvmStatic fun format(pair: Pair<*, *>): String = pair.toString()
}
