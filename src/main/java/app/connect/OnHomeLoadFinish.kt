/*
 * Home event marking a load's end, with a nullable success flag.
 */
package app.connect

data class OnHomeLoadFinish(val success: Boolean?) : HomeEvent()
