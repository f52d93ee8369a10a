package holders

/** The RN root host whose instance follows a page's lifecycle (ok/feature/lambda/SwitchLambda kind 3). */
typealias LifecycleHolder = reactconfig.ReactHost
