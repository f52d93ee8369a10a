package auth

/** The HTTP interceptor that refreshes tokens on a 401 (ok.feature.lambda.MultiLambda kind 22 logs its token); no file in the tree defines it. */
interface UnauthorizedInterceptor {
    val tokenStore: Any?
}
