// Stand-in for Google Play services measurement's phenotype flags (play-services-measurement, not served
// here) under the renamed names app/media/MultiTypeFactory's readFlagValue reads: each flags class's
// supplier (Y.get()) and its flags (a()), at their defaults: features off, counts zero.
package com.google.android.gms.internal.measurement

/** A phenotype flag; a() gives its value. */
class MeasurementFlag(private val value: Any) {
    fun a(): Any = value
}

/** A flags class's supplier; get() loads its flags. */
class FlagsSupplier {
    fun get(): Any = Unit
}

object V2_2 { @JvmField val Y = FlagsSupplier() }
object X2_2 { @JvmField val z = MeasurementFlag(false); @JvmField val R = MeasurementFlag(0L) }
object t3_2 { @JvmField val Y = FlagsSupplier() }
object v3_2 { @JvmField val a = MeasurementFlag(false) }
object d4_2 { @JvmField val Y = FlagsSupplier() }
object f4_2 { @JvmField val a = MeasurementFlag(false) }
object j4_2 { @JvmField val Y = FlagsSupplier() }
object l4_2 { @JvmField val a = MeasurementFlag(false) }
object L3_2 { @JvmField val Y = FlagsSupplier() }
object N3_2 { @JvmField val b = MeasurementFlag(false) }
