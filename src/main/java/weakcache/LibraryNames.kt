package weakcache

/** coil's weak-reference layer of the memory cache (ok.feature.lambda.MultiLambda kind 27); coil's builder makes the real one. */
class WeakMemory(@JvmField val cleanupInterval: Int)
