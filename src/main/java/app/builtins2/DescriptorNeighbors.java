/*
 * Supplies the neighbor function for a DFS over callable member descriptors: each node's neighbors
 * are whatever calling a() and then k() on that descriptor returns, cast to an Iterable.
 */
package app.builtins2;

import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class DescriptorNeighbors implements DFS.Neighbors {
   public static final DescriptorNeighbors instance = new DescriptorNeighbors();

   @Override
   public final Iterable a(Object o) {
      // The cast throws ClassCastException if a node is not a CallableMemberDescriptor.
      CallableMemberDescriptor descriptor = (CallableMemberDescriptor) o;
      KProperty[] properties = JvmBuiltInsCustomizer.i;
      return (Iterable) descriptor.a().k();
   }
}
