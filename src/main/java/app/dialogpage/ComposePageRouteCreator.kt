/*
 * Rebuilds a DialogPageRoute from a parcel, reading fields in the order writeToParcel writes them:
 * params string, common params, page name. A null page name becomes an empty string.
 */
package app.dialogpage

import android.os.Parcel
import android.os.Parcelable
import nav.params.CommonParams

internal class ComposePageRouteCreator: Parcelable.Creator<DialogPageRoute> {
    override fun createFromParcel(parcel: Parcel): DialogPageRoute {
        return DialogPageRoute(
            pageParamsJsonString = parcel.readString(),
            commonParams = parcel.readParcelable(CommonParams::class.java.classLoader),
            dialogPageName = parcel.readString() ?: "",
        )
    }

    override fun newArray(size: Int): Array<DialogPageRoute?> {
        return arrayOfNulls(size)
    }

}
