/*
 * Returns the singleton CoreBundleConfigData.CoreBundleConfigDataSerializer as the kotlinx
 * serializer for CoreBundleConfigData.
 */
package com.zenbevio.rn.bundle;

import kotlinx.serialization.KSerializer;

public final class CoreBundleConfigDataCompanion {
    public final KSerializer<CoreBundleConfigData> serializer() {
        return CoreBundleConfigData.CoreBundleConfigDataSerializer.INSTANCE;
    }
}
