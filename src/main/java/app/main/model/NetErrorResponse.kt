/*
 * Tags a network error NET_ERROR; toString shows the message, though the base class receives null
 * for it.
 */
package app.main.model

import com.ok.intl.feature.main.data.ResponseCombination

/**
 *  首页页面网络异常
 */
data class NetErrorResponse<T : Any>(
    override val message: String? = null,
) : ResponseCombination<T>(ResponseFlag.NET_ERROR, null, null) {
    override fun toString(): String = "NetError(message=$message)"
}
