package app.deviceinfo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.AppServices
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import report.ReportParams
import java.util.TimeZone

/**
 * 设备信息采集器，负责获取设备基础信息、环境信息、地理位置等参数
 */
object DeviceInfoCollector {

    var cachedInfo: Deferred<ReportParams>? = null

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * 采集设备信息
     *
     * @param context Android Context（用于网络类型检测与定位授权检测）
     * @param pageName 页面名称，为空时记为 "-"
     * @return 按字段拆分的参数与按分组拼接的参数
     */
    suspend fun collectInfo(
        context: Context?,
        pageName: String?,
    ): ReportParams {
        // 按字段拆分的参数
        val deviceInfoParams = mutableMapOf<String, String>()
        // 按分组以分隔符拼接的参数
        val logInfoParams = mutableMapOf<String, String>()

        // ===== 基础信息 =====
        val uid = AppServices.restClient.loadSession()?.userId ?: "-"
        deviceInfoParams["uid"] = uid
        logInfoParams["uid"] = uid

        val devid = AppServices.cacheManager.await()
        deviceInfoParams["devid"] = devid
        logInfoParams["devid"] = devid
        deviceInfoParams["platform"] = "Android"
        deviceInfoParams["channel"] = "GooglePlay"
        logInfoParams["device"] = "Android\u0002GooglePlay"

        // ===== 应用 & 系统信息 =====
        val appver = AppServices.networkClient.getVersionName()
        val osver = Build.VERSION.RELEASE
        val nettype = getNetworkTypeStatic(context)
        deviceInfoParams["appver"] = appver
        deviceInfoParams["osver"] = osver
        deviceInfoParams["nettype"] = nettype
        deviceInfoParams["browsetype"] = "-"
        // The fourth app field is always "-", matching browsetype.
        logInfoParams["app"] = "$appver\u0002$osver\u0002$nettype\u0002-"

        // ===== 登录 / 渠道信息 =====
        val isLogin = AppServices.restClient.logout()
        // The Boolean from logout() is written as "1" or "0" in both maps.
        deviceInfoParams["islogin"] = if (isLogin) "1" else "0"
        deviceInfoParams["source"] = "Open"
        logInfoParams["userinfo"] = "${if (isLogin) "1" else "0"}\u0002Open"

        // ===== 地域环境信息 =====
        val wbLocale = AppServices.featureToggles.loadLocale()
        val siteId = wbLocale.countryInfo.busId
        val cid = wbLocale.country
        val lang = wbLocale.language
        val owner = AppServices.cityApi.loadLanguages()
        // An empty or absent local id is stored as "-".
        val loc = owner?.localId?.takeIf { it.isNotEmpty() } ?: "-"
        val locationResult = AppServices.dispatcherProvider.getLastLocation()
        val locationInfo = locationResult.info
        // Coordinates get six decimals, formatted with the default locale, so 31.2304 gives
        // "31.230400". Without location info, both coordinates are "-".
        val lat = if (locationInfo != null) "%.6f".format(locationInfo.latitude) else "-"
        val lon = if (locationInfo != null) "%.6f".format(locationInfo.longitude) else "-"
        val timestamp = System.currentTimeMillis()
        // Integer division truncates toward zero and drops any minutes: +5:30 (19800000 ms) gives
        // 5, and -3:30 gives -3.
        val timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000
        // Only non-negative offsets need an explicit sign: 0 gives "UTC+0", and -3 gives "UTC-3".
        val timezone = "UTC" + if (timezoneOffset >= 0) "+$timezoneOffset" else "$timezoneOffset"
        deviceInfoParams["siteid"] = siteId.toString()
        deviceInfoParams["cid"] = cid
        deviceInfoParams["lang"] = lang
        deviceInfoParams["loc"] = loc
        deviceInfoParams["lat"] = lat
        deviceInfoParams["lon"] = lon
        deviceInfoParams["timestamp"] = timestamp.toString()
        deviceInfoParams["timezone"] = timezone
        logInfoParams["locale_env"] = "$siteId\u0002$cid\u0002$lang\u0002$loc\u0002$lat\u0002$lon\u0002$timestamp\u0002$timezone"

        // ===== 位置授权信息 =====
        val hasLocationAuth = if (context == null) "" else {
            if (AppServices.dispatcherProvider.hasPermission(context)) "1" else "0"
        }
        // With no Context, the permission is not checked and both maps get an empty string, not
        // the "-" used for other missing values.
        deviceInfoParams["location_auth"] = hasLocationAuth
        logInfoParams["auth"] = hasLocationAuth

        // ===== 页面信息 =====
        val page = if (pageName.isNullOrEmpty()) "-" else pageName
        deviceInfoParams["page"] = page
        logInfoParams["page"] = page

        return ReportParams(deviceInfoParams, logInfoParams)

    }

    /**
     * 根据当前活动网络得出网络类型；移动网络时使用其附加信息
     */
    private fun getNetworkTypeStatic(context: Context?): String {
        // A null Context, a missing service or no active network all give "Other".
        val manager = context?.getSystemService("connectivity") as ConnectivityManager?
        val networkInfo = manager?.activeNetworkInfo ?: return "Other"
        return when (networkInfo.type) {
            // For a mobile network, extraInfo is returned as given, except that case-insensitive
            // "5g" or "4g" become "5G" or "4G". For example, "lte" stays "lte".
            0 -> {
                val extraInfo: String? = networkInfo.extraInfo
                when {
                    extraInfo == null -> "Unknown Mobile Network"
                    extraInfo.equals("5G", ignoreCase = true) -> "5G"
                    extraInfo.equals("4G", ignoreCase = true) -> "4G"
                    else -> extraInfo
                }
            }
            1 -> "Wi-Fi"
            9 -> "Ethernet"
            else -> "Other"
        }
    }

}
