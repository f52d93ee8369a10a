/*
 * Returns the singleton InfoFileBean.InfoFileBeanSerializer as the kotlinx serializer for
 * InfoFileBean.
 */
package com.zenbevio.rn.hotupdate_ext.bundlesource;

import kotlinx.serialization.KSerializer;

public final class InfoFileBeanCompanion {
    public final KSerializer<InfoFileBean> serializer() {
        return InfoFileBean.InfoFileBeanSerializer.INSTANCE;
    }
}
