/*
 * Serves one of three fixed bundles of React Native modules, chosen by kind: 0 gives only the
 * clipboard module, 1 gives the Coil image modules and the image and inline-image view managers,
 * and any other value gives WBGetToyBricks. Each override branches on kind, so the names
 * createNativeModule accepts must agree with the names the module info provider reports. View
 * manager specs come from the companion map, which is rebuilt on every read.
 */
package app.reactpackage

import com.facebook.react.module.model.ReactModuleInfoProvider as ModuleInfoMap
import com.facebook.react.module.annotations.ReactModule as ModuleNameAnnotation
import bundle.MapHolder
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.ViewManager
import com.reactnativecommunity.clipboard.ClipboardModule
import com.zenbevio.rn.coil.modules.CoilImageLoaderModule
import com.zenbevio.rn.coil.modules.CoilModule
import com.zenbevio.rn.coil.views.image.ReactImageManager
import com.zenbevio.rn.coil.views.text.coilsupport.CoilBasedReactTextInlineImageViewManager
import com.zenbevio.rn.hotupdate_ext.chunks.WBGetToyBricks
import providers.ViewManagerFactory
import com.facebook.react.BaseReactPackage as BaseModuleProvider
import com.facebook.react.ReactPackage as ModuleProvider

/**
 * kind never changes after construction; any value other than 0 or 1 takes the else branches,
 * several of which defer to BaseReactPackage.
 */
class CompositePackage(val kind: Int) : BaseModuleProvider(), ModuleProvider {

    override fun createViewManager(reactContext: ReactApplicationContext, viewManagerName: String): ViewManager<*, *>? {
        return when (kind) {
            0 -> null
            // Looks the name up in a newly built map and creates the manager through the spec's
            // provider; an unknown name such as "RCTText" yields null instead of throwing.
            1 -> viewManagerFactories[viewManagerName]?.provider?.get() as ViewManager<*, *>?
            else -> null
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (kind) {
            0 -> emptyList()
            // Returns new instances on each call, apart from the specs in viewManagerFactories.
            1 -> listOf(ReactImageManager(), CoilBasedReactTextInlineImageViewManager())
            else -> super.createViewManagers(reactContext)
        }
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return when (kind) {
            // A new ClipboardModule on each call; other kinds let the base class build the list.
            0 -> arrayListOf(ClipboardModule(reactContext))
            else -> super.createNativeModules(reactContext)
        }
    }

    /**
     * Names are compared exactly, so with kind 1 "ImageLoader" gives a CoilImageLoaderModule while
     * "RNCClipboard" gives null.
     */
    override fun createNativeModule(reactContext: ReactApplicationContext, name: String): NativeModule? {
        return when (kind) {
            0 -> if (name == "RNCClipboard") {
                ClipboardModule(reactContext)
            } else {
                null
            }
            1 -> when (name) {
                "FrescoModule" -> CoilModule(reactContext)
                "ImageLoader" -> CoilImageLoaderModule(reactContext)
                else -> null
            }
            else -> if (name == "WBGetToyBricks") {
                WBGetToyBricks(reactContext)
            } else {
                null
            }
        }
    }

    override fun getReactModuleInfoProvider(): ModuleInfoMap {
        return when (kind) {
            0 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val providerClass = Class.forName(
                        "com.reactnativecommunity.clipboard.ClipboardPackage\$\$ReactModuleInfoProvider"
                    ) as Class<out ModuleInfoMap>
                    // Class.newInstance needs an accessible no-argument constructor; the catches
                    // below turn its failures into RuntimeException naming the class.
                    providerClass.newInstance()
                } catch (e: ClassNotFoundException) {
                    // If the generated provider class is absent, an empty map is reported instead
                    // of failing.
                    MapHolder(LinkedHashMap<String, ReactModuleInfo>(), 0)
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "No ReactModuleInfoProvider for com.reactnativecommunity.clipboard.ClipboardPackage\$\$ReactModuleInfoProvider", e
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "No ReactModuleInfoProvider for com.reactnativecommunity.clipboard.ClipboardPackage\$\$ReactModuleInfoProvider", e
                    )
                }
            }
            1 -> {
                // Builds the name-to-info map from each class's @ReactModule annotation; a class
                // without it is skipped, LinkedHashMap keeps list order, and a repeated name keeps
                // the later entry.
                MapHolder(
                    listOf(CoilModule::class.java, CoilImageLoaderModule::class.java)
                        .mapNotNull { cls ->
                            val annotation = cls.getAnnotation(ModuleNameAnnotation::class.java) ?: return@mapNotNull null
                            // The TurboModule flag comes from whether the class implements
                            // TurboModule, not from the annotation.
                            annotation.name to ReactModuleInfo(
                                annotation.name,
                                cls.name,
                                annotation.canOverrideExistingModule,
                                annotation.needsEagerInit,
                                annotation.hasConstants,
                                annotation.isCxxModule,
                                TurboModule::class.java.isAssignableFrom(cls)
                            )
                        }
                        .toMap(LinkedHashMap<String, ReactModuleInfo>()),
                    1
                )
            }
            else -> {
                // Same annotation-driven construction as kind 1, for WBGetToyBricks alone.
                MapHolder(
                    listOf<Class<*>>(WBGetToyBricks::class.java)
                        .mapNotNull { cls ->
                            val annotation = cls.getAnnotation(ModuleNameAnnotation::class.java) ?: return@mapNotNull null
                            annotation.name to ReactModuleInfo(
                                annotation.name,
                                cls.name,
                                annotation.canOverrideExistingModule,
                                annotation.needsEagerInit,
                                annotation.hasConstants,
                                annotation.isCxxModule,
                                TurboModule::class.java.isAssignableFrom(cls)
                            )
                        }
                        .toMap(LinkedHashMap<String, ReactModuleInfo>()),
                    3
                )
            }
        }
    }

    override fun getViewManagerSpecs(reactContext: ReactApplicationContext): List<ModuleSpec>? {
        return when (kind) {
            0 -> null
            // Each call builds new specs; HashMap values come back in no guaranteed order.
            1 -> viewManagerFactories.values.toList()
            else -> super.getViewManagerSpecs(reactContext)
        }
    }

    /**
     * createViewManager and getViewManagerSpecs both read the property, so neither shares
     * ModuleSpec instances with the other or with earlier calls.
     */
    companion object {
        // A fresh map on every access
        @JvmStatic
        val viewManagerFactories: HashMap<String, ModuleSpec>
            get() = hashMapOf(
                "RCTImageView" to ModuleSpec.viewManagerSpec(ViewManagerFactory(23)),
                "RCTTextInlineImage" to ModuleSpec.viewManagerSpec(ViewManagerFactory(24))
            )
    }
}
