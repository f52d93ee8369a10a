/*
 * Returns the singleton CoreBundleConfig.CoreBundleConfigSerializerObject as CoreBundleConfig's
 * kotlinx serializer.
 */
package com.zenbevio.rn.bundle;

import kotlinx.serialization.KSerializer;

public final class CoreBundleConfigSerializer {
    public final KSerializer<CoreBundleConfig> serializer() {
        return CoreBundleConfig.CoreBundleConfigSerializerObject.INSTANCE;
    }
}
