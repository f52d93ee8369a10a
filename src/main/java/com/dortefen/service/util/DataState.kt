package com.dortefen.service.util

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 定义一个管理状态的类
 * 支持使用 `data class DummyData(...)` 对其进行数据解析
 *
 * @property Loading 加载状态，表示数据正在流入前台
 *
 * @property Success 成功获取数据
 *
 * @property Fail 失败状态，可携带失败的原因
 */
@Serializable
@Keep
sealed class DataState<out T> {

    /**
     * Holds no T, so with out T it fits any DataState type.
     */
    @Serializable
    data class Loading<out T>(
        val isLoading: Boolean = true,
    ) : DataState<T>()

    @Serializable
    data class Success<out T>(
        val bean: T,
    ) : DataState<T>()

    /**
     * The error is optional and defaults to null, so a failure may carry no reason.
     */
    @Serializable
    data class Fail<out T>(
        val error: String? = null,
    ) : DataState<T>()
}
