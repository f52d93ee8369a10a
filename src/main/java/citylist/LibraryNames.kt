package citylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.location.CityPathItem
import com.ok.intl.feature.city.repo.CityApiBean

// The city list's suggestion row under the name the lowered list rows call it by.

object Logger2 {
    /** CityPathItem(city, index, onClick, keyword): the path row with the keyword in bold. */
    @JvmStatic
    fun cityPathItem(city: CityApiBean, index: Int, onClick: (Int, CityApiBean) -> Unit, keyword: String?, composer: Composer, changed: Int) =
        (@Composable { CityPathItem(city, index, onClick, keyword) } as (Composer, Int) -> Unit)(composer, 1)
}
