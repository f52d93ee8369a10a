package provider

/** A provider asked for a number of items (ok.feature.lambda.MultiLambda kind 1 asks for 100); no file in the tree defines one. */
fun interface CountedProvider {
    fun provide(count: Int): Any?
}
