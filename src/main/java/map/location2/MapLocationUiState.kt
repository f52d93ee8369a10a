package map.location2

import app.result.LocationStatus as PlayerDelegate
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
)
