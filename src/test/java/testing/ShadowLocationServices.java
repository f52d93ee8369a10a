package testing;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import locationprovider.StandInLocationProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

/**
 * Play services' location entry points under Robolectric, which runs no Play services: the app's
 * fused and settings clients are the stand-in's (stubs/locationprovider), so fixes reach the app
 * through the platform LocationManager as a device's providers deliver them: the running
 * application's, as on a device, where the process has one (a client built in an earlier test keeps
 * serving the current one). Registered for every test and the start in robolectric.properties.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return StandInLocationProvider.fusedClient(RuntimeEnvironment::getApplication);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return StandInLocationProvider.settingsClient(RuntimeEnvironment::getApplication);
    }
}
