/*
 * Runs a chat API request as a Vi.e_2 call on coroutines from the client. await runs an AwaitBlock
 * within the coroutine context taken from client.X.Y and suspends the given continuation. enqueue
 * instead launches an EnqueueBlock on the client with dispatcher si.a_2.a and reports to the given
 * callback.
 */
package chat.client.api;

import Mk.D0;
import Mk.K_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ChatCall implements Vi.e_2 {
    public final ci.b_2 client;
    public final Ui.a_2 request;

    public ChatCall(ci.b_2 client, Ui.a_2 request) {
        this.client = client;
        this.request = request;
    }

    @Override // Vi.e_2
    public final Object await(Continuation continuation) {
        return K_2.u((CoroutineContext) this.client.X.Y, new AwaitBlock(this, null), continuation);
    }

    @Override // Vi.e_2
    public final void cancel() {
    }

    @Override // Vi.e_2
    public final void enqueue(Vi.a_2 callback) {
        D0 dispatcher = si.a_2.a;
        EnqueueBlock block = new EnqueueBlock(callback, this, null);
        K_2.p(this.client, dispatcher, null, block, 2);
    }

    // Enqueues with a default callback.
    @Override // Vi.e_2
    public final void enqueue() {
        // Ri.a_2(17) stands in as the callback when the caller provides none.
        enqueue(new Ri.a_2(17));
    }
}
