package calls

import io.getstream.result.Result
import io.getstream.result.call.Call

/** Stream's MapCall under the name ActionDispatcher uses: [call]'s result passed through [mapper]. */
fun <T, R> mapCall(call: Call<T>, mapper: (T) -> R): Call<R> = Call {
    when (val result = call.await()) {
        is Result.Success -> Result.Success(mapper(result.value))
        is Result.Failure -> result
    }
}
