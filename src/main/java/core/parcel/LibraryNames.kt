@file:Suppress("UNCHECKED_CAST")

package core.parcel

// Compose UI resources and Play services SafeParcelWriter library API under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ParcelWriter {
    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (Composer, Int) -> String)(composer, 1)

    /** Play services SafeParcelWriter.beginObjectHeader(parcel); callers pass the object-header id 20293, which it uses itself. */
    @JvmStatic
    fun beginHeader(parcel: android.os.Parcel, headerId: Int): Int =
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel)

    /** SafeParcelWriter.finishObjectHeader(parcel, start). */
    @JvmStatic
    fun finishHeader(parcel: android.os.Parcel, start: Int) =
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start)

    /** SafeParcelWriter.writeString(parcel, id, value, writeNull = false); that call writes nothing for null, and Kotlin sees its String as non-null. */
    @JvmStatic
    fun writeString(parcel: android.os.Parcel, id: Int, value: String?) {
        if (value != null) com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, false)
    }
}
