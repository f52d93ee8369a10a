/*
 * Gives access to the kotlinx serializer for MineModel$MineItem. Each call returns the shared
 * MineItemSerializer instance rather than building a new serializer.
 */
package app.mine;

import com.ok.intl.feature.main.screen.mine.model.MineModel$MineItem;

import kotlinx.serialization.KSerializer;

public final class MineModelSerializers {
    public static final MineModelSerializers INSTANCE = new MineModelSerializers();

    public final KSerializer<MineModel$MineItem> serializer() {
        return MineItemSerializer.INSTANCE;
    }
}
