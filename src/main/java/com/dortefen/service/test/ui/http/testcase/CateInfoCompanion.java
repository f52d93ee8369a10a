/*
 * Gives CateInfo's kotlinx serializer through its companion's serializer().
 */
package com.dortefen.service.test.ui.http.testcase;

import kotlinx.serialization.KSerializer;

public final class CateInfoCompanion {
    public final KSerializer<CateInfo> serializer() {
        return CateInfo.Companion.serializer();
    }
}
