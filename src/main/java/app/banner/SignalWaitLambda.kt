/*
 * Suspending task that opens the search page through HomeFavouriteRepository.
 */
package app.banner

import app.im.unread.HomeFavouriteRepository

/**
 * 打开搜索页的协程任务
 */
class SignalWaitLambda {
    /**
     * 挂起直到搜索页处理完成
     */
    suspend operator fun invoke() {
        HomeFavouriteRepository.openSearchPage()

    }
}
