/*
 * Returns a one-entry map describing a React Native module, chosen by index 0 to 4, with any other
 * value falling to the last case. Cases 0 and 2 read the name and flags from the module class's
 * annotation and use the class's full name as the class name. The other cases build fixed entries
 * whose name and class name are the same string. Map keys are literals, not read from the
 * annotation, so a changed annotation name would leave the key and the info name apart.
 */
package app.react.modules

import collections.MapUtils
import annotations.ModuleNameAnnotation
import moduleinfo.ModuleInfoMap
import com.facebook.react.module.model.ReactModuleInfo
import com.reactnativecommunity.asyncstorage.next.StorageModule
import com.swmansion.gesturehandler.react.RNGestureHandlerModule

class ReactModuleInfoProvider(
    val index: Int
) : ModuleInfoMap {
    override fun getReactModules(): Map<String, ReactModuleInfo> {
        when (index) {
            0 -> {
                val cls = StorageModule::class.java
                // The !! throws NullPointerException when the class lacks the annotation, failing
                // the whole lookup.
                val annotation: ModuleNameAnnotation? = cls.getAnnotation(ModuleNameAnnotation::class.java)
                annotation!!
                val reactModuleInfo = ReactModuleInfo(
                    annotation.name,
                    cls.name,
                    annotation.canOverrideExistingModule,
                    annotation.needsEagerInit,
                    annotation.hasConstants,
                    annotation.isCxxModule,
                    false
                )
                return MapUtils.singletonMapOf(Pair("RNCAsyncStorage", reactModuleInfo))
            }

            1 -> {
                // Cases 1, 3, 4 and else return a mutable HashMap, while cases 0 and 2 build their
                // map through helper functions.
                val hashMap = HashMap<String, ReactModuleInfo>()
                hashMap["RNCWebViewModule"] =
                    ReactModuleInfo("RNCWebViewModule", "RNCWebViewModule", false, false, true, false, false)
                return hashMap
            }

            2 -> {
                val cls2 = RNGestureHandlerModule::class.java
                val annotation2: ModuleNameAnnotation? = cls2.getAnnotation(ModuleNameAnnotation::class.java)
                annotation2!!
                // Unlike case 0, the fifth argument is forced to true instead of
                // annotation2.hasConstants, and the last argument is true.
                val reactModuleInfo2 = ReactModuleInfo(
                    annotation2.name,
                    cls2.name,
                    annotation2.canOverrideExistingModule,
                    annotation2.needsEagerInit,
                    true,
                    annotation2.isCxxModule,
                    true
                )
                return mapOf(Pair("RNGestureHandlerModule", reactModuleInfo2))
            }

            3 -> {
                val hashMap2 = HashMap<String, ReactModuleInfo>()
                hashMap2["RNSModule"] =
                    ReactModuleInfo("RNSModule", "RNSModule", false, false, true, false, false)
                return hashMap2
            }

            4 -> {
                val hashMap3 = HashMap<String, ReactModuleInfo>()
                hashMap3["RNLocalize"] =
                    ReactModuleInfo("RNLocalize", "RNLocalize", false, false, true, false, false)
                return hashMap3
            }

            else -> {
                // Any index outside 0 to 4, negatives included, returns the RNPermissions entry.
                val hashMap4 = HashMap<String, ReactModuleInfo>()
                hashMap4["RNPermissions"] =
                    ReactModuleInfo("RNPermissions", "RNPermissions", false, false, true, false, false)
                return hashMap4
            }
        }
    }
}
