/*
 * Returns the singleton BundleSource.BundleSourceSerializer as BundleSource's kotlinx serializer.
 */
package com.zenbevio.rn;

import kotlinx.serialization.KSerializer;

public final class BundleSourceCompanion {
    public final KSerializer<BundleSource> serializer() {
        return BundleSource.BundleSourceSerializer.INSTANCE;
    }
}
