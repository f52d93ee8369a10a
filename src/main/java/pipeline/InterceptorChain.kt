package pipeline

import kotlin.coroutines.CoroutineContext

/**
 * The default implementation of a pipeline that manages a sequence of interceptors.
 *
 * This class executes a chain of interceptors, passing a subject object
 * from one interceptor to the next. The final result is the subject
 * after the last interceptor has been executed.
 *
 * @param context The context object for this pipeline.
 * @param interceptors The list of interceptors that make up the pipeline.
 * @param subject The initial subject or data to be transformed by the pipeline.
 */
internal class InterceptorChain(context: Any,
                                private val interceptors: List<suspend Pipeline.(Any) -> Unit>,
                                private var subject: Any,
                                override val coroutineContext: CoroutineContext
) : Pipeline(context) {
    // State variable to keep track of the current interceptor's position in the chain.
    private var index = 0

    override suspend fun execute(subject: Any): Any {
        // Restarts from the first interceptor, even after an earlier run has finished.
        index = 0
        this.subject = subject
        return proceed()
    }

    override suspend fun proceed(): Any {
        // Stop if the chain has already finished.
        if (index < 0) {
            return subject
        }

        // If all interceptors have been processed, end the chain and return the result.
        if (index >= interceptors.size) {
            index = -1
            return subject
        }
        return runInterceptors()
    }

    override suspend fun proceedWith(subject: Any): Any {
        // Later interceptors receive the replacement subject, and it is what the chain returns.
        this.subject = subject
        return proceed()
    }
    /**
     * Executes interceptors sequentially.
     *
     * This function iterates through the list of interceptors, executing them one by one.
     * Each interceptor receives the current subject.
     *
     * @return The final subject after all applicable interceptors have been executed.
     */
    private suspend fun runInterceptors(): Any {
        // Iterate through interceptors.
        while (index != -1 && index < interceptors.size) {
            // Get the current interceptor based on the index.
            var interceptor = interceptors[index]
            // The index advances before the call, so an interceptor calling proceed resumes at the
            // next interceptor instead of rerunning itself.
            index++
            interceptor(this, subject)
        }
        // If an interceptor already ran the rest through proceed, index is -1 and the loop
        // stopped, so none runs twice.
        if (index != -1) {
            index = -1
        }
        return subject
    }
}
