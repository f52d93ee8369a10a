/*
 * Returns the kotlinx serializer for TestPostData from its companion's serializer().
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class TestPostDataCompanion {
    public final KSerializer<TestPostData> serializer() {
        return TestPostData.Companion.serializer();
    }
}
