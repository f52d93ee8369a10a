package token

/** The stored login tokens (ok.feature.lambda.MultiLambda kind 22 logs the current access token); no file in the tree defines them. */
interface TokenStore {
    fun current(): Tokens

    interface Tokens {
        val accessToken: String?
    }
}
