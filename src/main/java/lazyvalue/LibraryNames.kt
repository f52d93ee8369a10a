package lazyvalue

/** An owner of a lazily made value (ok.feature.lambda.MultiLambda kind 2 reads it); no file in the tree defines one. */
interface LazyValueOwner {
    val lazyValue: Lazy<*>
}
