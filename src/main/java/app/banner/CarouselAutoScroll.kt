package app.banner

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * 轮播图自动滚动动画
 * @param images 图片列表
 * @param currentPage 当前页索引
 */
class CarouselAutoScroll(
    private val images: List<*>,
    private val currentPage: MutableIntState
) {
    /**
     * 切换轮播图
     */
    suspend operator fun invoke() {
        // 图片不足两张时，则不进行轮播图滚动
        if (images.size <= 1) return

        // 延迟 3 秒后，自动滚动轮播图
        delay(3000)

        // 延迟循环滚动轮播图
        while (true) {
            // 自动切换到下一个轮播图
            if (images.isNotEmpty()) {
                // Wraps back to the first page: with 3 images, index 2 becomes (2 + 1) % 3 = 0.
                // The loop runs until the coroutine is cancelled.
                currentPage.intValue = (currentPage.intValue + 1) % images.size
            }
            // 休眠3秒
            delay(3000)
        }
    }

}
