/*
 * Only when params carries a latitude, stores a rebuilt copy of params in the repository, then
 * hands the original params to the view model.
 */
package app.map2

import map.location2.PageTransParams

class UpdateParamsAction(
    val params: PageTransParams,
    val viewModel: MapLocationViewModel
) {

    fun run(){
        if (params.lat != null){
            val countryName: String = params.countryName
            viewModel.repository.setPageTransParams(PageTransParams(params.lat, params.lng, params.displayName, params.source, countryName))
            viewModel.setParams(params) //修改状态
        }
    }
}
