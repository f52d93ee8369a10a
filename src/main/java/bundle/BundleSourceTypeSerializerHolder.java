/*
 * Hands out the kotlinx serializer for BundleSourceType, read from its cached lazy delegate.
 */
package bundle;

import com.zenbevio.rn.BundleSourceType;

import kotlinx.serialization.KSerializer;

public final class BundleSourceTypeSerializerHolder {
    public final KSerializer<BundleSourceType> serializer() {
        return (KSerializer) BundleSourceType.$cachedSerializer$delegate.getValue();
    }
}
