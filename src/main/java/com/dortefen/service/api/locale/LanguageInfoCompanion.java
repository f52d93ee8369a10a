/*
 * Returns the singleton LanguageInfo.LanguageInfoSerializer as the kotlinx serializer for
 * LanguageInfo.
 */
package com.dortefen.service.api.locale;

import kotlinx.serialization.KSerializer;

public final class LanguageInfoCompanion {
    public final KSerializer<LanguageInfo> serializer() {
        return LanguageInfo.LanguageInfoSerializer.INSTANCE;
    }
}
