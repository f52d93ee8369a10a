/*
 * Gives the kotlinx serializer for Data through its companion's serializer().
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class DataCompanion {
    public final KSerializer<Data> serializer() {
        return Data.Companion.serializer();
    }
}
