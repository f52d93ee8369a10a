/*
 * Runs Remote Config fetch-and-activate from a coroutine. A lazily started global job prepares the
 * instance once. Each awaitTaskResult call awaits that job, then suspends until fetch-and-activate
 * completes, and TaskResultListener resumes it with the Boolean outcome.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json

class TaskResultAwaiter {
    /**
     * The first access starts preparation, and later callers share the same Deferred.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val client: Deferred<FirebaseRemoteConfig> by lazy { GlobalScope.async { fetchRemoteConfigDefaults() } }

    init {
        Json {
            // 忽略未知属性
            ignoreUnknownKeys = true
            // 允许解析非 JSON 标准的字面量
            isLenient = true
            // 编码时仅包含非默认值的属性
            encodeDefaults = false
            // 美化输出 JSON
            prettyPrint = true
        }
    }

    /**
     * T is unchecked: the listener resumes with a Boolean, so callers need T to be Boolean.
     */
    suspend fun <T> awaitTaskResult(): T {
        // 等待远程配置实例就绪
        val deferred = client.await()

        // 使用suspendCancellableCoroutine等待任务完成
        return suspendCancellableCoroutine { continuation ->
            deferred.fetchAndActivate().addOnCompleteListener(TaskResultListener(continuation, 0))
        }
    }

}
