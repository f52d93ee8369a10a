package app.di2

import business.BusinessTracker
import app.dispatch.DispatchType
import fj.C_2
import fj.G_2
import nj.y_2

class RequestConfigLambda(
    private val owner: HttpClient,
    private val headers: Map<String, Any?>,
    private val extraHeaders: Map<String, String>?,
    private val connectTimeout: Long,
    private val readTimeout: Long,
    private val writeTimeout: Long,
    private val body: String,
) : (ij.d_2) -> Unit {
    override fun invoke(builder: ij.d_2) {
        builder.c.apply {
            // A null extraHeaders map adds no headers.
            extraHeaders?.forEach { (key, value) ->
                u(key, value)
            }
        }

        // 每个超时值先经过校验再写入
        val customOptions = C_2().apply {
            C_2.a(this@RequestConfigLambda.writeTimeout)
            this.a = this@RequestConfigLambda.writeTimeout
            C_2.a(this@RequestConfigLambda.connectTimeout)
            this.b = this@RequestConfigLambda.connectTimeout
            C_2.a(this@RequestConfigLambda.readTimeout)
            this.c = this@RequestConfigLambda.readTimeout
        }
        builder.f.a(cj.g_2.a, ij.c_2.X).put(G_2.d, customOptions)
        // Null-valued headers are skipped; others are written via toString, the key passed with
        // false and the value with true.
        headers.forEach { (key, value) ->
            value?.let {
                (builder.a.j.Y as y_2).u(
                    nj.b_2.f(key, false),
                    nj.b_2.f(it.toString(), true)
                )
            }
        }
        // A blank body leaves builder.d unset, so no body is attached.
        body.let { m ->
            if (m.isBlank()) {
                return@let
            }
            builder.d = oj.i_2(m, nj.d_2.a)
        }

        // Set last, after headers and body, marking the request for DispatchType.MAIN.
        builder.f.e(BusinessTracker.dispatchTypeKey, DispatchType.MAIN)

    }
}
