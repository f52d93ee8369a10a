package holder

/** A holder of a content value (ok.feature.lambda.MultiLambda kind 15 reads it); no file in the tree defines one. */
interface ValueHolder {
    val content: Any?
}
