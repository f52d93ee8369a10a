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
    val nearbyPlaces: List<PlaceInfo>,

    /** 选择的地点 */
    val selectedPlace: PlaceInfo?,

    /** 选择地点加载结果 */
    val locationResult: PlaceInfo?,

    /** 是否有位置权限 */
    val hasLocationPermission: Boolean,

    /** 是否需要移动相机 */
    val shouldMoveCamera: Boolean,

    /** 是否展开 */
    val isExpanded: Boolean,

    /** 位置状态 */
    val wbLocationStatus: PlayerDelegate?,
//定位信息保存的来源
    val saveFrom:String
)
