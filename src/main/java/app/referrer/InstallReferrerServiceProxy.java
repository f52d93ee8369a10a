/*
 * Client-side Binder proxy that sends a request Bundle to the install referrer service through
 * remote and reads back either a Bundle or null. Both parcels are obtained for each call and
 * recycled afterwards.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerInterface {
    /**
     * Must be set before getInstallReferrer is called; asBinder returns it as is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Bundle result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // The 1 marks a non-null Bundle ahead of its contents, following the usual AIDL
            // parcelable layout.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            // Transaction code 1 with flags 0 is a blocking call that waits for the reply.
            this.remote.transact(1, data, reply, 0);
            // Rethrows on this side any exception that the service wrote into the reply.
            reply.readException();
            // A leading 0 in the reply means the service returned no Bundle.
            if (reply.readInt() == 0) {
                result = null;
            } else {
                result = Bundle.CREATOR.createFromParcel(reply);
            }

            return result;
        }
        finally {
            // Runs in finally, so both parcels are recycled even when transact or reading the
            // reply throws.
            reply.recycle();
            data.recycle();
        }
    }
}
