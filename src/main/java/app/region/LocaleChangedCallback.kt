/*
 * Handles a locale-changed message by asking the repository to sync the site language with the
 * captured locale code, language and location. Once that sync returns, it unregisters itself from
 * LOCALE_CHANGED, so each registration acts only once.
 */
package app.region

import app.AppServices
import com.ok.intl.feature.city.site.data.Location
import com.dortefen.service.api.locale.LanguageInfo
import locale.LocaleEvent

/**
 * 事件监听器 - 响应语言变更事件
 * 
 * 当接收到 "locale changed" 事件时：
 * 1. 调用 syncCityLanguage 同步站点语言
 * 2. 注销当前监听器
 */
class LocaleChangedCallback(
    private val repository: RegionRepository,
    private val localeCode: String,
    private val languageInfo: LanguageInfo,
    private val location: Location
) : suspend (Map<String, Any?>) -> Unit {
    
    override suspend fun invoke(message: Map<String, Any?>) {
        // 同步站点语言
        repository.syncCityLanguage(localeCode, languageInfo, location)
        
        // 创建自身引用后注销监听器
        val self: suspend (Map<String, Any?>) -> Unit = this
        AppServices.featureToggles.unregister(LocaleEvent.LOCALE_CHANGED, self)
    }
}
