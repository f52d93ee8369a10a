package A8

// Retrofit (com.squareup.retrofit2:retrofit) API under the renamed names the app's files use.

/** `A8.b_2(response)` = `retrofit2.HttpException(response)`. */
typealias b_2 = retrofit2.HttpException
