package app.image2

import app.AppServices
import app.loading.LoadResult
import app.util5.ReactUtils
import kotlin.jvm.functions.Function0

/**
 * @brief 로드 결과에 따라 콜백 호출 또는 다시 불러오기 요청
 *
 * 특징 완료 상태면 콜백 호출, 항목이 비었거나 재요청이 필요하면 다시 불러오기
 */
class ResultSuspendTask(
    private val requestFinished: LoadResult,
    private val callback: (Function0<Unit>)?,
) {

    suspend operator fun invoke() {
        // A finished result only runs the callback. An unfinished one reloads when it has no items
        // or forceReload is set, and otherwise nothing happens.
        if (requestFinished.isFinished) {
            callback?.invoke()
        } else {
            if (requestFinished.items.isEmpty() || requestFinished.forceReload) {
                ReactUtils.reload(
                    resourceProvider = AppServices.resourceProvider,
                )
            }
        }
    }
}
