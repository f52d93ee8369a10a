/*
 * Computes, on demand, the contents of a Java package fragment, chosen by kind. Kind 0 lists the
 * package's class names, looks up the Kotlin binary class for each under the fragment's metadata
 * version, and maps name to class, leaving out names with no match. Kind 1 maps each package
 * returned by m0.s() through c(). Any other kind reads the name-to-binary-class map stored in p0
 * and maps each class name either to itself or to the multifile facade that part belongs to.
 */
package descriptors.lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import Bj.CollectionUtils;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;

public final class LazyPackageCalculator implements Function0 {
    public final int kind;

    public final LazyJavaPackageFragment fragment;

    public LazyPackageCalculator(LazyJavaPackageFragment lazyJavaPackageFragment, int i) {
        this.kind = i;
        this.fragment = lazyJavaPackageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Pair pair;
        JvmClassName targetClassName;
        switch (this.kind) {
            case 0:
                JavaResolverComponents javaResolverComponents = this.fragment.n0.a;
                String packageName = this.fragment.k0.b();
                // Class names for this package come as strings from the components' member l,
                // given the package name.
                Iterable classNames = javaResolverComponents.l.a(packageName);
                ArrayList arrayList = new ArrayList();
                Iterator it = classNames.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    ClassId.Companion companion = ClassId.d;
                    JvmClassName jvmClassName = JvmClassName.c(str);
                    // JVM internal names use slashes; swapping them for dots gives the FqName, so
                    // a/b/C becomes a.b.C.
                    FqName fqName = new FqName(jvmClassName.a.replace('/', '.'));
                    companion.getClass();
                    ClassId classId = ClassId.Companion.b(fqName);
                    JavaResolverComponents javaResolverComponents2 = this.fragment.n0.a;
                    JvmMetadataVersion jvmMetadataVersion = this.fragment.o0;
                    // Returns null when no Kotlin binary class exists for this id and metadata
                    // version, and the name is then left out.
                    KotlinJvmBinaryClass kotlinJvmBinaryClass = KotlinClassFinderKt.a(javaResolverComponents2.c, classId, jvmMetadataVersion);
                    if (kotlinJvmBinaryClass != null) {
                        pair = new Pair(str, kotlinJvmBinaryClass);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                return MapsKt.c0(arrayList);
            case 1:
                Iterable iterable = this.fragment.m0.s();
                // Sized from the package count, with 10 passed as the default.
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((JavaPackage) it2.next()).c());
                }
                return arrayList2;
            default:
                KProperty[] properties = LazyJavaPackageFragment.u0;
                HashMap hashMap = new HashMap();
                KProperty property = LazyJavaPackageFragment.u0[0];
                // The map is read through StorageKt.a with property u0[0], which computes it on
                // first access.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) StorageKt.a(this.fragment.p0, property)).entrySet()) {
                    String key = (String) entry.getKey();
                    KotlinJvmBinaryClass value = (KotlinJvmBinaryClass) entry.getValue();
                    JvmClassName jvmClassName2 = JvmClassName.c(key);
                    KotlinClassHeader kotlinClassHeader = value.a();
                    int ordinal = kotlinClassHeader.a.ordinal();
                    // Ordinal 2 maps a class to itself, and ordinal 5 maps a part to its facade;
                    // every other kind is skipped and gets no entry.
                    if (ordinal != 2) {
                        if (ordinal != 5) {
                            continue;
                        } else {
                            String multifileClassName = null;
                            // Only a multifile part carries the facade name in header field f; if
                            // it is null the part is skipped, otherwise a part whose f is a/Facade
                            // maps to a/Facade.
                            if (kotlinClassHeader.a == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                                multifileClassName = kotlinClassHeader.f;
                            }
                            if (multifileClassName == null) {
                                continue;
                            }
                            targetClassName = JvmClassName.c(multifileClassName);
                        }
                    } else {
                        targetClassName = jvmClassName2;
                    }
                    // Keys are JvmClassName values built from the raw strings, so lookups must use
                    // JvmClassName too.
                    hashMap.put(jvmClassName2, targetClassName);
                }
                return hashMap;
        }
    }
}
