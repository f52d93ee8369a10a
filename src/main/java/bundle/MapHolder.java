/*
 * Supplies React Native module info from a map given at construction; the switch on kind returns
 * that same map in every branch.
 */
package bundle;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHolder implements ReactModuleInfoProvider {

    /**
     * Handed back directly by getReactModuleInfos, so later changes made by the map's owner show
     * through.
     */
    public final LinkedHashMap map;

    public final int kind;

    public MapHolder(LinkedHashMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override // com.facebook.react.module.model.ReactModuleInfoProvider
    public final Map getReactModuleInfos() {
        switch (this.kind) {
            case 0:
                return this.map;
            case 1:
                return this.map;
            case 2:
                return this.map;
            default:
                return this.map;
        }
    }
}
