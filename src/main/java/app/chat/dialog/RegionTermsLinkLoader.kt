/*
 * Starts a terms-link lookup for the chosen country. The country's code and the terms type go to
 * the repository, and the resulting link string goes to a kind-12 dispatcher built with the view
 * model and the selected region.
 */
package app.chat.dialog

import app.dispatch9.LambdaDispatcher
import app.locale3.CountryItem

/**
 * 加载所选国家的条款跳转链接
 *
 * @param viewModel
 * @param countryItem
 * @param termsType
 * @param selectedRegion
 */
class RegionTermsLinkLoader(
    private val viewModel: CountryViewModel,
    private val countryItem: CountryItem,
    private val termsType: String,
    private val selectedRegion: String
) {
    suspend fun run() {
        val repository = viewModel.repository
        //通过接口获取跳转链接
        val countryCode = countryItem.countryInfo.code
        repository.fetchTermsLink(
            countryCode,
            termsType,
            LambdaDispatcher(12, viewModel, selectedRegion)
        )
    }
}
