package app.error2

import io.getstream.result.Error

/**
 * A chat client [error] thrown or resumed as an exception; its message is the error's message.
 */
class ErrorException(val error: Error) : Exception(error.message)
