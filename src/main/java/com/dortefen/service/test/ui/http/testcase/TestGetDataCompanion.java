/*
 * Returns the singleton TestGetData.TestGetDataSerializer as the kotlinx serializer for
 * TestGetData.
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class TestGetDataCompanion {
    public final KSerializer<TestGetData> serializer() {
        return TestGetData.TestGetDataSerializer.INSTANCE;
    }
}
