/*
 * Rebuilds CommonParams from a Parcel by reading two bytes in the order writeToParcel wrote them.
 */
package nav.params

import android.os.Parcel
import android.os.Parcelable

class CommonParamsCreator : Parcelable.Creator<CommonParams> {
    override fun createFromParcel(parcel: Parcel): CommonParams {
        // Any nonzero byte reads as true, not only 1.
        val needLogin = parcel.readByte() != 0.toByte()
        val clearTop = parcel.readByte() != 0.toByte()
        return CommonParams(needLogin, clearTop)
    }

    override fun newArray(size: Int): Array<CommonParams?> = arrayOfNulls(size)
}
