/*
 * Parcelable pair of a parsed ProtocolType and an optional extra string. The constructor parses
 * the type string and turns a parse failure into an unchecked IllegalArgumentException. Equality
 * and hashing cover both fields. The parcel form writes the type's value as field 2 and the extra
 * as field 3.
 */
package core.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import core.base.SafeParcelableBase;
import core.util.ObjectUtils;
import core.util.Preconditions;

import java.util.Arrays;

public final class ProtocolInfo extends SafeParcelableBase {

    public static final Parcelable.Creator<ProtocolInfo> CREATOR = new ParcelCreator(16);

    static {
        // These instances are discarded; building them only runs parse on the two strings when the
        // class loads. If either parse failed, class initialization would fail with an
        // ExceptionInInitializerError.
        new ProtocolInfo("supported", null);
        new ProtocolInfo("not-supported", null);
    }

    public final String extra;
    public final ProtocolType protocol;

    public ProtocolInfo(String str, String str2) {
        Preconditions.checkNotNull(str);
        try {
            this.protocol = ProtocolType.parse(str);
            this.extra = str2;
        } catch (InvalidTypeException e) {
            // The checked parse failure is wrapped, so callers get an unchecked exception and need
            // no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProtocolInfo)) {
            return false;
        }
        ProtocolInfo protocolInfo = (ProtocolInfo) obj;
        return ObjectUtils.equal(this.protocol, protocolInfo.protocol) && ObjectUtils.equal(this.extra, protocolInfo.extra);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.protocol, this.extra});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.protocol.value);
        // extra may be null, because both static instances pass null.
        ParcelWriter.writeString(parcel, 3, this.extra);
        ParcelWriter.finishHeader(parcel, i2);
    }
}
