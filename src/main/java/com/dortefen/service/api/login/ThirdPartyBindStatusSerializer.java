/*
 * Returns the singleton ThirdPartyBindStatus.Serializer as the kotlinx serializer for
 * ThirdPartyBindStatus.
 */
package com.dortefen.service.api.login;

import kotlinx.serialization.KSerializer;

public final class ThirdPartyBindStatusSerializer {
    public final KSerializer<ThirdPartyBindStatus> serializer() {
        return ThirdPartyBindStatus.Serializer.INSTANCE;
    }
}
