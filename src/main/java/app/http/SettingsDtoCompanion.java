/*
 * Returns the kotlinx.serialization serializer for SettingsDto, the same singleton on every call.
 */
package app.http;

import com.dortefen.analytics.http.SettingsDto;

import kotlinx.serialization.KSerializer;

public final class SettingsDtoCompanion {
    public final KSerializer<SettingsDto> serializer() {
        return SettingsDto.SettingsDtoSerializer.INSTANCE;
    }
}
