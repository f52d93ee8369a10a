/*
 * Immutable state for a map place picker, copied whenever one field changes. The static copy takes
 * a full set of replacement values plus a bitmask that chooses, field by field, whether the old
 * value stays or the argument replaces it.
 */
package map.location2

import app.errors.PlayerDelegate
import com.google.android.gms.maps.model.LatLng
import com.dortefen.service.api.location.PlaceInfo

/**
 * 地图位置选择的界面状态
 */
data class MapLocationUiState(
    /** 当前位置 */
    val currentLocation: LatLng,

    /** 附近地点列表 */
    val places: List<PlaceInfo>,

    /** 选择的地点 */
    val selectedPlace: PlaceInfo?,

    /** 选择地点加载结果 */
    val savedPlace: PlaceInfo?,

    /** 是否有位置权限 */
    val isLoading: Boolean,

    /** 是否需要移动相机 */
    val isCameraMoving: Boolean,

    /** 是否展开 */
    val isExpanded: Boolean,

    /** 位置状态 */
    val locationError: PlayerDelegate?,
//定位信息保存的来源
    val type:String
) {
    /**
     * Worked case: mask 0b100000011 (259) keeps currentLocation, places and type from s and takes
     * the other six fields from the arguments. A clear bit for currentLocation, places or type
     * with a null argument throws at the !! operator.
     */
    companion object {
        /** copy as lowered callers call it (app/dispatch5/LambdaDispatcher kind 3): a set bit i of [mask] keeps field i. */
        @JvmStatic
        fun copy(s: MapLocationUiState, currentLocation: LatLng?, places: List<PlaceInfo>?, selectedPlace: PlaceInfo?, savedPlace: PlaceInfo?,
                 isLoading: Boolean, isCameraMoving: Boolean, isExpanded: Boolean, locationError: PlayerDelegate?, type: String?, mask: Int) =
            s.copy(if (mask and 1 != 0) s.currentLocation else currentLocation!!, if (mask and 2 != 0) s.places else places!!,
                if (mask and 4 != 0) s.selectedPlace else selectedPlace, if (mask and 8 != 0) s.savedPlace else savedPlace,
                if (mask and 16 != 0) s.isLoading else isLoading, if (mask and 32 != 0) s.isCameraMoving else isCameraMoving,
                if (mask and 64 != 0) s.isExpanded else isExpanded, if (mask and 128 != 0) s.locationError else locationError,
                if (mask and 256 != 0) s.type else type!!)
    }
}
