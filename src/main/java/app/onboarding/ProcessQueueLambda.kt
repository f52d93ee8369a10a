package app.onboarding

/**
 *  Отвечает за обработку следующего шага из очереди, если она не пуста.
 */
internal class ProcessQueueLambda(private val viewModel: OnboardingViewModel) {
    suspend operator fun invoke() {
        // One step is handled per call, and an empty queue makes this a no-op.
        val next = viewModel.stepQueue.removeFirstOrNull()
        next?.let { viewModel.processStep(it) }
    }
}
