/*
 * Returns the singleton LoginInfo.Serializer as LoginInfo's kotlinx serializer.
 */
package com.dortefen.service.api.login;

import kotlinx.serialization.KSerializer;

public final class LoginInfoSerializer {
    public final KSerializer<LoginInfo> serializer() {
        return LoginInfo.Serializer.INSTANCE;
    }
}
