/*
 * Wraps a React Native Fabric ComponentFactory in a DefaultComponentsRegistry through a single
 * static entry point.
 */
package app.fabric

import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory

import kotlin.jvm.JvmStatic

object ComponentsRegistryProvider {
  @JvmStatic
  public fun register(componentFactory: ComponentFactory): DefaultComponentsRegistry {
    return DefaultComponentsRegistry(componentFactory, 0)
  }
}
