/*
 * Returns the singleton TestData.TestDataSerializer as TestData's kotlinx serializer.
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class TestDataCompanion {
    public final KSerializer<TestData> serializer() {
        return TestData.TestDataSerializer.INSTANCE;
    }
}
