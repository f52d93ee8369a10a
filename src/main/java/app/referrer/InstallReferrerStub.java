/*
 * Abstract Binder base for the referrer interface that holds a transaction code constant set to 0.
 */
package app.referrer;

import android.os.Binder;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerInterface {
    public static final int TRANSACTION_GET_REFERRER;

    static {
        TRANSACTION_GET_REFERRER = 0;
    }
}
