/*
 * Holds failed chat messages per talk id in memory and persists them as JSON under the
 * "ErrorMsgCache" key. init first loads the stored JSON, dropping entries older than 30 days. It
 * then starts a collector on an IO scope that saves the whole map whenever an AppLifeInfo event
 * tagged "onStop" arrives. addMessageWithChange puts a message into its talk's list, replacing any
 * earlier one with the same tempId.
 */
package im.cache

import app.AppServices
import app.flow.FlowRegistry
import app.notify.ScopeFactory
import app.notify.launch
import com.dortefen.service.api.im.WBMessage
import app.util.StringBuilderHelper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.logging.ErrorLogger as LogUtils
import kotlinx.coroutines.Dispatchers

/**
 * 错误消息缓存管理器
 *
 * 功能：
 * 1. 缓存错误消息到内存和本地存储
 * 2. 持久化保存错误消息
 */
 class ErrorMsgCacheManager {
    val scope = ScopeFactory.create(Dispatchers.IO)
    val storage = FlowRegistry.getFlow(null, "OK_APP_LIFECYCLE_EVENT_KEY")
    // 内存缓存：键 -> 消息列表
    var messages: Map<String, MutableList<WBMessage>> = mutableMapOf()

    suspend fun init() {
        // 1. 从本地存储加载错误消息到内存
        loadFromStorage()

        // 2. 监听应用生命周期，切后台时保存数据
        scope.launch {
            storage.collect {
                if (it is AppLifeInfo && it.tag == "onStop") {
                    saveToStorage()
                }
            }
        }

        StringBuilderHelper.log(
            "init",
            "ErrorMsgCacheManager初始化完成",
            AppServices.logger,
            "IntlIM",
            null
        )
    }

    /**
     * 从本地存储加载错误消息到内存
     */
    suspend fun loadFromStorage() {
        // The "{}" default lets a first run decode to an empty map.
        val string = AppServices.crashReporter.getString("ErrorMsgCache", "{}") ?: "{}"
        StringBuilderHelper.log(
            "saveToStorage",
            "加载本地错误消息$string",
            AppServices.logger,
            "IntlIM",
            null
        )
        try {
            // Assignment only happens on a successful decode, so bad JSON leaves the current map
            // in place and the error is just logged.
            messages = Json.decodeFromString<MutableMap<String, MutableList<WBMessage>>>(string)
            // 过滤有效的缓存消息 (有效期内，30 天)
            val expireTime = System.currentTimeMillis() - 2592000000L
            messages.forEach { (_, u) ->
                u.removeAll {
                    (it.sendTime ?: 0L) < expireTime
                }
            }
        } catch (e: Throwable) {
            LogUtils.logError(AppServices.logger, "IntlIM", "[Exception][loadFromStorage]加载本地错误消息", e, 8)
        }
    }

    /** The failed messages of the talk [talkId] (null: none cached), under the names the chat sender and resend use. */
    fun getMessages(talkId: String): MutableList<WBMessage>? = messages[talkId]
    val pendingByTalk get() = messages

    /** Caches the failed [message] of [talkId], in place of an earlier one with its tempId. */
    fun addMessageWithChange(talkId: String, message: WBMessage) {
        // For a talk with no list yet, a new list is made and messages is replaced by a new map
        // that includes it; the existing map is not mutated.
        val list = messages[talkId] ?: mutableListOf<WBMessage>().also { messages = messages + (talkId to it) }
        // The first commit's tempId match (MessageLambda kind 0).
        @Suppress("UNCHECKED_CAST")
        list.removeAll(MessageLambda(message.tempId, 0) as (WBMessage) -> Boolean)
        list.add(message)
    }

    suspend fun saveToStorage() {
        // If encoding fails, the method returns before save, so the stored copy stays as it was.
        val str = try {
            Json.encodeToString(messages)
        } catch (e: Throwable) {
            LogUtils.logError(AppServices.logger, "IntlIM", "[Exception][saveToStorage]保存本地错误消息", e, 8)
            return
        }
        StringBuilderHelper.log(
            "saveToStorage",
            "保存本地错误消息$str",
            AppServices.logger,
            "IntlIM",
            null
        )
        AppServices.crashReporter.save("ErrorMsgCache", str)
    }

}
