package app.image2

import app.AppServices
import app.util5.ReactUtils

/**
 * @brief 기본 인자로 다시 불러오기 요청
 */
class SuspendTask {
    suspend operator fun invoke() {

        val baseUrl = AppServices.resourceProvider
        // Only resourceProvider is given; other reload arguments keep their defaults.
        ReactUtils.reload(
            resourceProvider = baseUrl,
        )
    }
}
