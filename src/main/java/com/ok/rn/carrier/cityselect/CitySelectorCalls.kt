package com.ok.rn.carrier.cityselect

import app.cityselect.CityListLambda
import app.cityselect.CityLocationLambda
import app.cityselect.CountryInfoLambda
import app.cityselect.CurrentLocationLambda
import app.cityselect.PermissionLambda
import bundle.ReactCoroutineScope
import com.facebook.react.bridge.Callback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// WBCitySelectorModule's calls under the names it uses: each runs the first commit's lambda in
// app/cityselect, launched in the module's scope (whose handler logs a failing block).

fun ReactCoroutineScope.launchWithGlobalHandler(context: CoroutineContext = EmptyCoroutineContext, block: suspend () -> Unit) =
    launch(context, block)

suspend fun WBCitySelectorModule.requestGpsPermission(callback: Callback) = PermissionLambda(this, callback)()

suspend fun WBCitySelectorModule.currentDomain(callback: Callback) = CountryInfoLambda(callback)()

suspend fun WBCitySelectorModule.currentLocalInfo(callback: Callback) = CityLocationLambda(callback)()

suspend fun WBCitySelectorModule.showAreaChangePopup(callback: Callback) = CityListLambda(this, callback)()

suspend fun WBCitySelectorModule.locateGps(callback: Callback) = CurrentLocationLambda(this, callback)()
