package app.router2

import app.AppServices
import app.backdata.setBackDataIfPresent
import app.dialogpage.DialogPageRoute
import app.executor3.CrashState
import app.navigation.PopUpToLambda
import app.registry2.EventRegistry
import app.router.BackData
import app.router.BackDataObserver
import app.router.RouterState
import nav.params.CommonParams
import nav.params.TransitionOptions
import nav.params.WriteMode
import routing.RouteInterceptorChain
import android.net.Uri
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.dortefen.service.api.router.model.RouteData
import java.nio.charset.StandardCharsets
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// region ==================== 核心路由器 ====================

class Router {

    companion object {

        /**
         * 导航到指定路由
         *
         * 统一处理导航逻辑,支持普通页面和 Dialog 页面
         * 通过 Dialog 路由表判断目标页面类型，分别使用不同的导航策略
         *
         * @param data 路由数据对象，包含目标页面的名称、参数和通用参数
         * @param navController 导航控制器
         * @param launchOptions 启动通用配置,包含动画和写入模式
         * @param callback 带回数据的回调,可接收目标页面设置的数据
         * @return Boolean - 导航是否成功:
         *         - true: Dialog 页面已加入状态栈, 或普通页面导航未抛出异常
         *         - false: Dialog 路由未取得目标或当前栈条目, 或普通页面导航抛出异常
         *
         * 处理流程:
         * 1. 准备回调数据观察者（如果有回调）
         * 2. 查询 Dialog 路由表判断目标页面类型
         * 3. 区分 Dialog 和普通页面
         * 4. 构建导航参数并执行导航
         */
        fun navigateToRoute(
            data: RouteData,
            navController: NavHostController,
            launchOptions: TransitionOptions?,
            callback: ((Any?) -> Unit)?
        ): Boolean {
            // The observer is attached to the entry that is current at call time; with no current
            // entry the callback is never registered.
            val backStackEntry = navController.currentBackStackEntry
            // 第一步: 准备回调效果,当目标页面设置回调数据时触发
            if (backStackEntry != null && callback != null) {
                // 清空旧的回调数据
                backStackEntry.savedStateHandle.remove<Any?>("Back_Data_LiveData_Key")

                // 创建回调观察者,监听回调数据变化
                val observer = BackDataObserver(callback, backStackEntry)

                // 添加新的数据监听器
                backStackEntry.savedStateHandle
                    .getLiveData<BackData>("Back_Data_LiveData_Key")
                    .observe(backStackEntry, observer)
            }

            // 第二步: 查询 Dialog 路由表,判断目标页面类型
            val forwardRoutes = EventRegistry.entries
            // Dialog routes never call navigate(), so launchOptions are ignored here, though a callback
            // observer may already be attached above.
            if (forwardRoutes.containsKey(data.routeName)) {
                // 目标是 Dialog 页面
                val routeName = data.routeName
                val params = data.pageParams
                val commonParams = data.commonParams

                val forwardRoutes = EventRegistry.entries
                val targetRoute = forwardRoutes[routeName]

                if (targetRoute != null && backStackEntry != null) {
                    // 构建 Dialog 页面数据对象
                    val dialogPageRoute = DialogPageRoute(params, commonParams, routeName)

                    // 添加到 Dialog 页面状态栈
                    val list = backStackEntry
                        .savedStateHandle
                        .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key")
                        .value

                    val newList = if (list != null) {
                        // The stored list is copied rather than changed in place; the copy with
                        // the new dialog appended is written back with setValue.
                        ArrayList(list)
                    } else {
                        ArrayList<DialogPageRoute>()
                    }
                    newList.add(dialogPageRoute)

                    backStackEntry.savedStateHandle
                        .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key")
                        .value = newList

                    return true  // ✅ Dialog 导航成功
                }

                // A registered dialog route with no current entry fails here without falling back
                // to normal navigation.
                return false  // ❌ Dialog 导航失败(目标未找到或栈为空)
            }

            // 第三步: 普通页面导航
            val enterAnim = launchOptions?.enterAnim
            val exitAnim = launchOptions?.exitAnim
            val popAnim = launchOptions?.popAnim

            // 记录转场配置
            CrashState.enterAnim = enterAnim
            CrashState.exitAnim = exitAnim
            // popAnim is stored as CrashState.transition, the same field that goBack overwrites.
            CrashState.transition = popAnim

            // 构建编码后的参数字符串
            val encode = data.pageParams?.let {
                // Null page params leave an empty value, as in "params=&"; {"id":"1"} becomes
                // %7B%22id%22%3A%221%22%7D.
                Uri.encode(it, StandardCharsets.UTF_8.toString())
            } ?: ""

            // 构建公共参数字符串
            val commonParams = data.commonParams?.toQueryString() ?: ""

            // 构建完整的路由路径
            val path = "${data.routeName}?params=${encode}&${commonParams}"

            // Any exception from navigation, whatever its cause, is logged as an unregistered path
            // and returns false.
            return try {
                // 第四步: 根据写入模式执行导航
                when {
                    // CLEAR_TOP 模式: 以目标路由为 popUpTo 目标(包含)后导航
                    data.commonParams?.clearTop == true ||
                            launchOptions?.mode == WriteMode.CLEAR_TOP -> {
                        val routeName = data.routeName
                        navController.navigate(path, navOptions { popUpTo(routeName) { inclusive = true } })
                    }

                    // CLEAR 模式: 以 graph 的起始页为 popUpTo 目标(包含)后导航
                    launchOptions?.mode == WriteMode.CLEAR -> {
                        val routeName = navController.graph.startDestinationId
                        navController.navigate(path, navOptions(PopUpToLambda(routeName, true)))
                    }

                    // REPLACE 模式:替换栈顶页面
                    launchOptions?.mode == WriteMode.REPLACE -> {
                        navController.popBackStack()
                        navController.navigate(path, null)
                    }

                    // 普通跳转:添加新页面到栈顶
                    else -> {
                        navController.navigate(path, null)
                    }
                }

                // True only means that navigate() returned without throwing.
                true  // ✅ 普通页面导航成功
            } catch (e: Exception) {
                AppServices.logger.log("WBRouter", "path路径未注册", e, mapOf("realUrl" to path))
                false  // ❌ 普通页面导航失败
            }
        }
    }

    /**
     * 启动通用页面
     *
     * 按名称启动页面,支持参数传递和回调
     *
     * @param routeName 目标页面的路由名称
     * @param params 页面参数(可选)
     * @param commonParams 通用参数,包含登录检查和清顶配置
     * @param launchOptions 启动通用配置,包含动画和写入模式
     * @param callback 带回数据的回调,可接收目标页面设置的数据
     * @param interceptor 路由拦截器,可在导航前修改或过滤路由
     * @return Boolean - 导航是否成功; 拦截器返回 null 时为 false
     *
     * 构建 RouteData 对象并调用 navigateToRoute() 执行导航
     */
    suspend fun navigateByName(
        routeName: String,
        params: HashMap<String, String>? = null,
        commonParams: CommonParams? = null,
        launchOptions: TransitionOptions? = null,
        callback: ((Any?) -> Unit)? = null,
        interceptor: RouteInterceptorChain? = null
    ): Boolean {
        // 获取导航控制器
        val (navController, _) = RouterState.awaitState()

        // 序列化页面参数
        val pageParams = params?.let {
            // A HashMap<String, String> becomes a JSON object such as {"id":"123"}; an empty map
            // gives "{}".
            Json.encodeToString(it)
        }

        // 构建路由对象
        val routeData = RouteData(
            routeName = routeName,
            pageParams = pageParams,
            commonParams = commonParams
        )

        // 应用路由拦截器
        val interceptedData = if (interceptor != null) interceptor.intercept(routeData) else routeData

        // 如果拦截器没有取消导航,则执行路由
        return interceptedData?.run {
            // The interceptor may replace the route data; if it returns null, nothing is navigated
            // and false is returned.
            Router.navigateToRoute(this, navController, launchOptions, callback)
        } ?: false
    }

    /**
     * 通过 URI 启动页面
     *
     * 解析 URI 字符串,支持直接路由和完整 URI
     *
     * @param realUrl URI 字符串,支持以下格式:
     *                - 直接路由:`home/detail?id=123`
     *                - 完整 URI:`okmain://jump/home/detail?params=xxx&needLogin=true&clearTop=true`
     * @param launchOptions 启动通用配置,包含动画和写入模式
     * @param callback 带回数据的回调,可接收目标页面设置的数据
     * @param interceptor 路由拦截器,可在导航前修改或过滤路由
     * @return Boolean - 导航是否成功; 拦截器返回 null 时为 false
     *
     * 解析流程:
     * 1. 提取 URI 的 path 部分作为路由名称(去掉首部的 '/')
     * 2. 提取 query 参数中的 params、needLogin、clearTop
     * 3. 构建 RouteData 对象
     * 4. 调用 navigateToRoute() 执行导航
     */
    suspend fun navigateToUri(
        realUrl: String,
        launchOptions: TransitionOptions? = null,
        callback: ((Any?) -> Unit)? = null,
        interceptor: RouteInterceptorChain? = null
    ): Boolean {
        // 获取导航控制器
        val (navController, _) = RouterState.awaitState()

        // 规范化 URI,如果不含 scheme 则添加 okmain://jump/ 前缀
        val uriString = if (!realUrl.contains("://")) {
            "okmain://jump/$realUrl"
        } else {
            // Any string containing "://" is used as is; its scheme and host are not checked.
            realUrl
        }

        // Only params, needLogin and clearTop are read, so "home/detail?id=123" yields routeName
        // "home/detail" and drops id; needLogin=TRUE counts as false.
        val uri = Uri.parse(uriString)

        // 提取路由名称(path 部分去掉首个 '/')
        val routeName = uri.path?.removePrefix("/") ?: ""

        // 提取页面参数
        val params = uri.getQueryParameter("params")

        // 提取登录检查标记(仅 "true"/"false")
        val needLogin = uri.getQueryParameter("needLogin")?.toBooleanStrictOrNull() ?: false

        // 提取清顶标记(仅 "true"/"false")
        val clearTop = uri.getQueryParameter("clearTop")?.toBooleanStrictOrNull() ?: false

        // An empty route name is only logged; navigation still goes ahead with it.
        if (routeName.isEmpty()) {
            AppServices.logger.log("WBRouter", "无法获取routeName", null, mapOf("realUrl" to realUrl))
        }

        // 构建路由对象
        val routeData = RouteData(
            routeName = routeName,
            pageParams = params,
            commonParams = CommonParams(needLogin, clearTop)
        )

        // 应用路由拦截器
        val interceptedData = if (interceptor != null) interceptor.intercept(routeData) else routeData

        // 如果拦截器没有取消导航,则执行路由
        return interceptedData?.run {
            Router.navigateToRoute(this, navController, launchOptions, callback)
        } ?: false
    }

    /**
     * 返回栈顶页面
     *
     * 执行返回操作,设置返回数据,支持 Dialog 页面处理
     *
     * @param params 返回时携带的数据(可选)
     * @param navController 返回时保存到 CrashState 的转场配置(可选)
     * @param navState 返回时保存到 CrashState 的转场配置(可选)
     * @param transition 返回时保存到 CrashState 的转场配置(可选)
     *
     * 处理逻辑:
     * 1. 检查 Dialog 页面栈:如果不为空,关闭栈顶的 Dialog 并结束
     * 2. 检查普通导航栈的上一个条目:
     *    - 如果为空:将任务移到后台
     *    - 如果不为空:带回数据,保存转场配置后执行返回
     */
    suspend fun goBack(
        params: HashMap<String, String>? = null,
        navController: EnterTransition? = null,
        navState: ExitTransition? = null,
        transition: SizeTransform? = null
    ) {
        // 获取当前导航控制器
        val (controller, activity) = RouterState.awaitState()

        AppServices.logger.debug("WBRouter", null, { "取到当前导航$controller" })

        // 第一步:检查并关闭 Dialog 页面
        // WHAT: 获取当前栈条目,用来访问 Dialog 页面状态栈
        var backStackEntry = controller.currentBackStackEntry

        // When any dialog is open, only that dialog is closed; the normal stack and the transition
        // arguments are left untouched.
        if (backStackEntry != null) {
            // WHAT: 从 Dialog 页面状态栈中读取当前列表
            var list = backStackEntry.savedStateHandle
                .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key")
                .value

            var newList = if (list != null) {
                ArrayList(list)
            } else {
                ArrayList<DialogPageRoute>()
            }

            // WHAT: 如果 Dialog 页面列表不为空,关闭栈顶的 Dialog 页面
            if (newList.isNotEmpty()) {
                // Dialogs are appended at the end in navigateToRoute, so removing the last element
                // closes the most recently opened one.
                newList.removeAt(newList.size - 1)

                backStackEntry.savedStateHandle
                    .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key")
                    .value = newList

                // WHAT: 在当前栈条目上设置返回参数
                setBackDataIfPresent(controller.currentBackStackEntry, params)
                // The callback observer from navigateToRoute sits on the entry that opened the
                // dialog, which is still current, so back data goes to the current entry here rather than the previous one.
                return
            }
        }

        // With no previous entry the task is sent to the background, and params and transition
        // arguments are discarded.
        if (controller.previousBackStackEntry == null) {
            AppServices.logger.debug("WBRouter", null, { "不在任何的导航中或者导航在更上层" })
            activity.moveTaskToBack(true)
        } else {

            // 第二步:执行普通页面返回

            // WHAT: 在上一个栈条目上设置返回参数
            setBackDataIfPresent(controller.previousBackStackEntry, params)

            // WHAT: 保存返回时使用的转场配置
            CrashState.navController = navController
            CrashState.navState = navState
            // This field is shared with navigateToRoute's popAnim, so whichever write happens last
            // wins.
            CrashState.transition = transition

            // WHAT: 执行返回操作
            controller.popBackStack()
        }
    }
}

// endregion
