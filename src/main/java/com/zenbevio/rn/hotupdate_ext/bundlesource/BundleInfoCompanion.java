/*
 * Returns the singleton BundleInfo.BundleInfoSerializer as the kotlinx serializer for BundleInfo.
 */
package com.zenbevio.rn.hotupdate_ext.bundlesource;

import kotlinx.serialization.KSerializer;

public final class BundleInfoCompanion {
    public final KSerializer<BundleInfo> serializer() {
        return BundleInfo.BundleInfoSerializer.INSTANCE;
    }
}
