/*
 * Bundles several one-argument lambdas into one Function1 chosen by caseIndex. They negate an Int,
 * turn on encodeDefaults in a JSON builder, take the first User from a list, and ignore an
 * upload-progress value. Others reshape regex matches, configure navigation arguments, or register
 * Koin definitions from DefinitionFactory indices. Each branch casts p1 to the type it expects, so
 * a wrong argument throws ClassCastException.
 */
package app.flow3

import com.dortefen.service.api.http.WBUploadProcess

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import io.getstream.chat.android.models.User


import org.koin.core.module.Module

import org.koin.core.definition.Definition

import app.di4.DefinitionFactory


import pririvia.RoutePlaceholder

import app.map3.MapPageComponent
import app.map3.MapScreenLoader
import app.map3.MapViewModel

import app.mapcard.MapCardViewModel

import app.rn.tools.ComposableRoute
import app.rn.tools.ViewModelRoute

import app.carrier2.CarrierTestViewModel

import kotlinx.serialization.json.JsonBuilder

import java.util.Locale

class CaseFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on caseIndex; any index outside 0 to 8, including negatives, takes the else
     * branch and casts p1 to Module.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Overflow leaves Int.MIN_VALUE unchanged when it is negated.
        0 -> -(p1 as Int)
        1 -> {
            val json = p1 as JsonBuilder
            // Makes the serializer also write properties whose values equal their defaults.
            json.encodeDefaults = true
            Unit
        }
        2 -> {
            val arrayList = p1 as List<*>
            // first() throws NoSuchElementException on an empty list, and the element must be a
            // User or the cast fails.
            arrayList.first() as User
        }
        // The upload progress callback of WBRNPhotoUploadViewManager.upload, which ignores the
        // progress.
        3 -> {
            p1 as WBUploadProcess
            Unit
        }
        4 -> {
            val matchResult = p1 as MatchResult
            // A match "ab_c" becomes "ABC"; Locale.ROOT keeps the uppercasing the same whatever
            // the device locale is.
            matchResult.value.replace("_", "").uppercase(Locale.ROOT)
        }
        5 -> {
            // A match "x" becomes "_x".
            val matchResult = p1 as MatchResult
            "_" + matchResult.value
        }
        6 -> {
            val scopeRegistry = p1 as Module
            scopeRegistry.single<RoutePlaceholder>(definition = DefinitionFactory(19) as Definition<RoutePlaceholder>)
            // Singletons are created at start only when the module asks for it; the view-model
            // factories below are registered either way.
            scopeRegistry.single<MapPageComponent>(definition = DefinitionFactory(20) as Definition<MapPageComponent>)
            scopeRegistry.single<MapScreenLoader>(definition = DefinitionFactory(21) as Definition<MapScreenLoader>)
            // Factory definitions give a new view model on every request, while the singles above
            // keep one shared instance.
            scopeRegistry.factory<MapCardViewModel>(definition = DefinitionFactory(22) as Definition<MapCardViewModel>)
            scopeRegistry.factory<MapViewModel>(definition = DefinitionFactory(23) as Definition<MapViewModel>)
            Unit
        }
        7 -> {
            val builder = p1 as NavArgumentBuilder
            // A String argument that also accepts null.
            builder.type = NavType.StringType
            builder.nullable = true
            Unit
        }
        8 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.BoolType
            // Boolean argument defaults to false; setting it marks that default as present.
            builder.defaultValue = false
            Unit
        }
        else -> {
            // Every other caseIndex ends up here, so an unexpected index must still be given a
            // Module.
            val scopeRegistry = p1 as Module
            scopeRegistry.single<ComposableRoute>(definition = DefinitionFactory(25) as Definition<ComposableRoute>)
            scopeRegistry.single<ViewModelRoute>(definition = DefinitionFactory(26) as Definition<ViewModelRoute>)
            scopeRegistry.factory<CarrierTestViewModel>(definition = DefinitionFactory(27) as Definition<CarrierTestViewModel>)
            Unit
        }
    }
}
