/*
 * Pairs a load's trigger arguments with the home response they produced; HomeViewModel sends it
 * inside OnHomeLoad after each dynamic load.
 */
package home

import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse
import jobs.TriggerLoadArgs

data class HomeLoadCombination(
    val triggerLoadArgs: TriggerLoadArgs,
    val dynamicContent: ResponseCombination<HomeDynamicResponse>
)
