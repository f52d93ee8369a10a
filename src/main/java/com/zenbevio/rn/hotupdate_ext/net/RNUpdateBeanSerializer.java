/*
 * Returns the singleton RNUpdateBean.RNUpdateBeanSerializerObject as RNUpdateBean's kotlinx
 * serializer.
 */
package com.zenbevio.rn.hotupdate_ext.net;

import kotlinx.serialization.KSerializer;

public final class RNUpdateBeanSerializer {
    public final KSerializer<RNUpdateBean> serializer() {
        return RNUpdateBean.RNUpdateBeanSerializerObject.INSTANCE;
    }
}
