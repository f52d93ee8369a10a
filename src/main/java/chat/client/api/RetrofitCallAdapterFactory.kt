/*
 * Retrofit call-adapter factory: for a RetrofitCall return type it builds a RetrofitCallAdapter
 * over the type argument with parser and converterFactory; otherwise it returns null so Retrofit
 * consults other factories.
 */
package chat.client.api

import app.events3.EventCallback
import app.reaction.ComponentContainer
import chat.client.call.RetrofitCallAdapter
import io.getstream.chat.android.client.call.RetrofitCall
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class RetrofitCallAdapterFactory(private val parser: EventCallback, private val converterFactory: ComponentContainer) : CallAdapter.Factory() {
  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    return if (getRawType(returnType) == RetrofitCall::class.java) {
      // A raw RetrofitCall without a type argument is rejected, since its response type is
      // unknown.
      if (returnType !is ParameterizedType) {
        throw IllegalArgumentException("Call return type must be parameterized as Call<Foo>")
      }
      RetrofitCallAdapter(getParameterUpperBound(0, returnType), parser, converterFactory)
    } else {
      null
    }
  }
}
