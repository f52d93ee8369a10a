/*
 * Returns TextData's kotlinx serializer from its companion's serializer().
 */
package com.dortefen.service.test.ui.preferences.testcase;

import kotlinx.serialization.KSerializer;

public final class TextDataCompanion {
    public final KSerializer<TextData> serializer() {
        return TextData.Companion.serializer();
    }
}
