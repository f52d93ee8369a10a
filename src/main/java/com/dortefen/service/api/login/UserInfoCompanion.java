/*
 * Returns the singleton UserInfo.UserInfoSerializer as UserInfo's kotlinx serializer.
 */
package com.dortefen.service.api.login;

import kotlinx.serialization.KSerializer;

public final class UserInfoCompanion {
    public final KSerializer<UserInfo> serializer() {
        return UserInfo.UserInfoSerializer.INSTANCE;
    }
}
