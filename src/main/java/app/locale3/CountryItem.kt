/*
 * Pairs a country with an optional language as a value type whose equality and hashing cover both
 * fields.
 */
package app.locale3

import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo

class CountryItem(
  val countryInfo: CountryInfo,
  val languageInfo: LanguageInfo?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CountryItem) return false

    if (countryInfo     != other.countryInfo)     return false
    if (languageInfo    != other.languageInfo)    return false

    return true
  }

  override fun hashCode(): Int {
    var result = countryInfo.hashCode()
    // A null language adds 0, so a country hash of 7 with no language gives 7 * 31 = 217.
    result = result * 31 + (languageInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CounLang(countryInfo=$countryInfo, language=$languageInfo)"
  }
}
