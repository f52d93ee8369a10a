/*
 * Wraps successful response data with the SUCCESS flag and a null message, printing only the data.
 */
package app.main.model

import com.ok.intl.feature.main.data.ResponseCombination

/**
 *  首页页面接口成功
 * @param data 网络返回外壳
 */
data class SuccessResponse<T : Any>(
    override val data: T?,
) :
    ResponseCombination<T>(ResponseFlag.SUCCESS, data, null) {
    override fun toString(): String = "Success(data=$data)"
}
