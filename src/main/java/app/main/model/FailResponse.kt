package app.main.model

import com.ok.intl.feature.main.data.ResponseCombination

/**
 *  首页页面接口失败
 * @param message 失败信息
 */
data class FailResponse(
    override val message: String?,
) : ResponseCombination(ResponseFlag.FAIL, null, message) {
    /**
     * Data and the last base argument are always null; only message is carried.
     */
    override fun toString(): String = "Fail(message=$message)"
}
