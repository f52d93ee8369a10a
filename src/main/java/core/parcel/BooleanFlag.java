/*
 * Parcelable holder of one boolean, compared and hashed by value. It is written as field 1 inside
 * a header that is begun and then finished.
 */
package core.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import core.base.SafeParcelableBase;

import java.util.Arrays;

public final class BooleanFlag extends SafeParcelableBase {
    public static final Parcelable.Creator<BooleanFlag> CREATOR = new ParcelCreator(18);
    public final boolean enabled;

    public BooleanFlag(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanFlag)) {
            return false;
        }
        return this.enabled == ((BooleanFlag) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is stored as a 4-byte int: true is written as 1, false as 0.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishHeader(parcel, i2);
    }
}
