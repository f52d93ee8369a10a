/*
 * Home event carrying the combined load result in data.
 */
package app.connect

import home.HomeLoadCombination

data class OnHomeLoad(val data: HomeLoadCombination) : HomeEvent()
