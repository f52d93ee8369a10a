/*
 * Returns TestPutData's kotlinx serializer from its companion's serializer().
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class TestPutDataCompanion {
    public final KSerializer<TestPutData> serializer() {
        return TestPutData.Companion.serializer();
    }
}
