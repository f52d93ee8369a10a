/*
 * A Parcelable route to a dialog page. writeToParcel writes the params string, the common params
 * and the page name in that order, and ComposePageRouteCreator reads them back in that order.
 * Changing one order requires changing the other.
 */
package app.dialogpage

import android.os.Parcel
import android.os.Parcelable
import nav.params.CommonParams

data class DialogPageRoute(
    val pageParamsJsonString: String?,
    val commonParams: CommonParams?,
    val dialogPageName: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageParamsJsonString)
        parcel.writeParcelable(commonParams, flags)
        parcel.writeString(dialogPageName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DialogPageRoute> = ComposePageRouteCreator()
    }
}
