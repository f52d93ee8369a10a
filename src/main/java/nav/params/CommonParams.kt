/*
 * Navigation flags that can be sent in a Parcel and rendered as a query string.
 */
package nav.params

import android.os.Parcel
import android.os.Parcelable

/**
 * 通用参数
 */
data class CommonParams(
    val needLogin: Boolean = false,
    val clearTop: Boolean = false
) : Parcelable {

    /**
     * With the defaults this gives "needLogin=false&clearTop=false".
     */
    fun toQueryString(): String {
        return "needLogin=$needLogin&clearTop=$clearTop"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One byte per flag, 1 or 0, in this order. CommonParamsCreator must read them in the same
        // order.
        parcel.writeByte(if (needLogin) 1 else 0)
        parcel.writeByte(if (clearTop) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = CommonParamsCreator()
    }
}
