/*
 * Supplies the country list from three lazily built sources: a local cache read first with a
 * loader as fallback, and a fetcher whose non-null result is written back to the cache.
 */
package app.locale2

import android.app.Application
import com.dortefen.service.api.locale.CountryInfo
import locale.DefaultLocaleLoader
import locale.LocaleCache
import locale.LocaleFetcher
import locale.LocaleLoader

class LocaleRepository(
    application: Application
) {
    /**
     * 获取已缓存的国家地区列表，没有缓存时从备用来源加载
     */
    suspend fun getCachedLocales(): List<CountryInfo>? {
        // A null cache result falls through to the loader; an empty cached list is returned as is.
        return localCache.loadCache() ?: remoteSource.load()
    }

    /**
     * 请求国家地区列表，成功后写入缓存
     */
    suspend fun fetchLocales(): List<CountryInfo>? {
        val countryInfos = countrySource.fetchCountries()
        countryInfos?.apply {
            localCache.saveCache(this)
        }
        return countryInfos
    }

    private val localCache by lazy {
        LocaleCache()
    }

    private val remoteSource by lazy {
        DefaultLocaleLoader(LocaleLoader(application))
    }

    private val countrySource by lazy {
        LocaleFetcher()
    }
}
