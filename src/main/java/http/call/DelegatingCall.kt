/*
 * Wraps an existing b_2 and substitutes the given call and content as the results of b and c. The
 * coroutine context and a, d, e, f and g are forwarded to origin.
 */
package http.call

import app.http.call.c_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.r_2
import kj.b_2
import nj.n_2
import nj.u_2
import nj.v_2
import kotlin.coroutines.CoroutineContext

class DelegatingCall(
        val call: c_2,
        val content: o_2,
        val origin: b_2
) : b_2() {
    /**
     * This is read once at construction, so it is origin's context at that moment.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override fun a(): n_2 {
        return origin.a()
        }

    override fun b(): c_2 {
        return call
    }

    override fun c(): r_2 {
        return content
    }

    override fun d(): rj.b_2{
        return origin.d()
    }

    override fun e(): rj.b_2 {
        return origin.e()
    }

    override fun f(): v_2 {
        return origin.f()
    }

    override fun g(): u_2 {
        return origin.g()
    }
}
