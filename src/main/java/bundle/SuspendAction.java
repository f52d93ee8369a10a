/*
 * Contract for one action run as a suspend call through its continuation.
 */
package bundle;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation continuation);
}
