package task

/** kotlinx.coroutines' Job under the name ok.feature.lambda.MultiLambda kind 9 cancels. */
typealias CancellableTask = kotlinx.coroutines.Job
