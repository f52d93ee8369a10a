/*
 * Gives TestJsonData's kotlinx serializer through its companion's serializer().
 */
package com.dortefen.service.test.ui.file;

import kotlinx.serialization.KSerializer;

public final class TestJsonDataCompanion {
    public final KSerializer<TestJsonData> serializer() {
        return TestJsonData.Companion.serializer();
    }
}
