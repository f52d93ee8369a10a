package pipeline

import kotlinx.coroutines.CoroutineScope

/**
 * Base pipeline context handed to interceptors.
 */
abstract class Pipeline(val context: Any): CoroutineScope {
    /**
     * Begins execution of the pipeline with the given initial subject.
     * @param subject The initial input data for the pipeline.
     * @return The final result after the entire chain of interceptors has completed.
     */
    abstract suspend fun execute(subject: Any): Any
    /**
     * Executes the next interceptor in the pipeline's processing chain or
     * finishes the chain and returns the final result.
     * @return The (potentially modified) subject after processing or the final result.
     */
    abstract suspend fun proceed(): Any
    /**
     * Executes the next interceptor in the chain with a new subject or finishes
     * the chain and returns the final result.
     * @param subject The new or modified object to replace the current one in the pipeline.
     * @return The (potentially modified) subject after processing or the final result.
     */
    abstract suspend fun proceedWith(subject: Any): Any
}
