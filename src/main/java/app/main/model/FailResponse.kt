package app.main.model

import com.ok.intl.feature.main.data.ResponseCombination

/**
 *  首页页面接口失败
 * @param message 失败信息
 */
data class FailResponse<T : Any>(
    override val message: String?,
) : ResponseCombination<T>(ResponseFlag.FAIL, null, message) {
    /**
     * Data is always null; only message is carried.
     */
    override fun toString(): String = "Fail(message=$message)"
}
