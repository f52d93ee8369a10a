/*
 * Computes, on demand, member data for a Java class member scope, chosen by kind. Kind 0 passes
 * the class's A() members to FirstElementFinder.collect. Kind 1 builds a map from field name to
 * field for the fields that pass x(). Any other kind returns the union of the scope's function and
 * variable names.
 */
package descriptors.lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import Bj.CollectionUtils;
import Bj.FirstElementFinder;
import Bj.MapUtils;
import Bj.SetUtils;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public final class LazyMemberCalculator implements Function0 {
    public final int kind;

    public final LazyJavaClassMemberScope scope;

    public LazyMemberCalculator(LazyJavaClassMemberScope lazyJavaClassMemberScope, int i) {
        this.kind = i;
        this.scope = lazyJavaClassMemberScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FirstElementFinder.collect((Iterable) this.scope.o.A());
            case 1:
                Iterable iterable = (Iterable) this.scope.o.v();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Only fields passing x() are kept; if none do, an empty map is returned.
                    if (((JavaField) next).x()) {
                        arrayList.add(next);
                    }
                }
                // Capacity comes from the filtered field count and is raised to at least 16, so
                // three fields still get a capacity of 16.
                int capacity = MapUtils.capacityFor(CollectionUtils.sizeOrDefault(arrayList, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // A LinkedHashMap keeps the fields in their listed order.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    // Keyed by name, so if two fields share a name the later one replaces the
                    // earlier.
                    linkedHashMap.put(((JavaField) next2).getName(), next2);
                }
                return linkedHashMap;
            default:
                int v = LazyJavaClassMemberScope.v;
                return SetUtils.union(this.scope.getFunctionNames(), (Iterable) this.scope.getVariableNames());
        }
    }
}
