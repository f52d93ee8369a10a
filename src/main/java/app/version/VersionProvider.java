/*
 * Reports a fixed version name string through VersionInfo, the same on every call.
 */
package app.version;

import app.core.api.VersionInfo;

public final class VersionProvider implements VersionInfo {
    @Override // app.core.api.VersionInfo
    public final String getVersionName() {
        return "1.2.0-beta";
    }
}
