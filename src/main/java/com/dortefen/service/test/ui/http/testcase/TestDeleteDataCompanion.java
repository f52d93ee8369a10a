/*
 * Returns the singleton TestDeleteData.TestDeleteDataSerializer as the kotlinx serializer for
 * TestDeleteData.
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class TestDeleteDataCompanion {
    public final KSerializer<TestDeleteData> serializer() {
        return TestDeleteData.TestDeleteDataSerializer.INSTANCE;
    }
}
