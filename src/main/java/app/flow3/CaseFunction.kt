package app.flow3

import strings.StringUtils2

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import com.dortefen.service.api.http.WBUploadProcess

import navigation.NavTypes
import navigation.NavArgumentScope

import io.getstream.chat.android.models.User

import lists.FirstElementFinder

import org.koin.core.registry.ScopeRegistry

import org.koin.core.module.Module

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind as DefinitionKind

import app.di4.DefinitionFactory

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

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
        // Negating Int.MIN_VALUE overflows and returns Int.MIN_VALUE unchanged.
        0 -> -(p1 as Int)
        1 -> {
            val json = p1 as JsonBuilder
            json.encodeDefaults = true
            Unit
        }
        2 -> {
            val arrayList = p1 as List<*>
            // Throws ClassCastException if the element found is not a User.
            FirstElementFinder.findFirst(arrayList) as User
        }
        3 -> WBRNPhotoUploadViewManager.onUploadProcess(p1 as WBUploadProcess)
        4 -> {
            val matchResult = p1 as MatchResult
            // Uppercasing uses Locale.ROOT, so the result is the same whatever the device locale
            // is.
            StringUtils2.replace(matchResult.value, "_", "").uppercase(Locale.ROOT)
        }
        5 -> {
            val matchResult = p1 as MatchResult
            "_" + matchResult.value
        }
        6 -> {
            val scopeRegistry = p1 as Module
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val isRoot = scopeRegistry._createdAtStart
            val definitionKind = DefinitionKind.Singleton
            val emptyList = emptyList<Nothing>()
            val instance = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, RoutePlaceholder::class, null, DefinitionFactory(19), definitionKind, emptyList)).also { scopeRegistry.indexPrimaryType(it) }
            // Singletons are always indexed but prepared for creation at start only when the module
            // asks for it; the view-model factories below are indexed either way.
            if (isRoot) scopeRegistry.prepareForCreationAtStart(instance)
            val instance2 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, MapPageComponent::class, null, DefinitionFactory(20), definitionKind, emptyList)).also { scopeRegistry.indexPrimaryType(it) }
            if (isRoot) scopeRegistry.prepareForCreationAtStart(instance2)
            val instance3 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, MapScreenLoader::class, null, DefinitionFactory(21), definitionKind, emptyList)).also { scopeRegistry.indexPrimaryType(it) }
            if (isRoot) scopeRegistry.prepareForCreationAtStart(instance3)
            val definitionKind2 = DefinitionKind.Factory
            val beanDefinition: BeanDefinition<MapCardViewModel> = BeanDefinition(rootScopeQualifier, MapCardViewModel::class, null, DefinitionFactory(22) as Definition<MapCardViewModel>, definitionKind2, emptyList)
            scopeRegistry.indexPrimaryType(FactoryInstanceFactory<MapCardViewModel>(beanDefinition))
            val beanDefinition2: BeanDefinition<MapViewModel> = BeanDefinition(rootScopeQualifier, MapViewModel::class, null, DefinitionFactory(23) as Definition<MapViewModel>, definitionKind2, emptyList)
            scopeRegistry.indexPrimaryType(FactoryInstanceFactory<MapViewModel>(beanDefinition2))
            Unit
        }
        7 -> {
            val navArgumentScope = p1 as NavArgumentScope
            val stringType = NavTypes.stringType
            val builder = navArgumentScope.builder
            builder.type = stringType
            // String argument that may be null; no default value is set.
            builder.isNullable = true
            Unit
        }
        8 -> {
            val navArgumentScope = p1 as NavArgumentScope
            val booleanType = NavTypes.booleanType
            val builder = navArgumentScope.builder
            builder.type = booleanType
            // Boolean argument defaults to false, and hasDefault marks that default as present.
            builder.defaultValue = false
            builder.hasDefault = true
            Unit
        }
        else -> {
            val scopeRegistry = p1 as Module
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val isRoot = scopeRegistry._createdAtStart
            val definitionKind = DefinitionKind.Singleton
            val emptyList = emptyList<Nothing>()
            val instance = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, ComposableRoute::class, null, DefinitionFactory(25), definitionKind, emptyList)).also { scopeRegistry.indexPrimaryType(it) }
            if (isRoot) scopeRegistry.prepareForCreationAtStart(instance)
            val instance2 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, ViewModelRoute::class, null, DefinitionFactory(26), definitionKind, emptyList)).also { scopeRegistry.indexPrimaryType(it) }
            if (isRoot) scopeRegistry.prepareForCreationAtStart(instance2)
            // CarrierTestViewModel uses the Factory kind, unlike the two singleton routes above.
            val beanDefinition: BeanDefinition<CarrierTestViewModel> = BeanDefinition(rootScopeQualifier, CarrierTestViewModel::class, null, DefinitionFactory(27) as Definition<CarrierTestViewModel>, DefinitionKind.Factory, emptyList)
            scopeRegistry.indexPrimaryType(FactoryInstanceFactory<CarrierTestViewModel>(beanDefinition))
            Unit
        }
    }
}
