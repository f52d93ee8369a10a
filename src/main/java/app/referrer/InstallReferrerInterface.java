/*
 * Binder interface type for the referrer service that adds nothing beyond IInterface.
 */
package app.referrer;

import android.os.IInterface;

public interface InstallReferrerInterface extends IInterface {
}
