/*
 * Starts one coroutine in a stored CoroutineScope each time it is invoked, with the variant
 * choosing which suspend block runs. Invoke returns Unit as soon as the launch call returns. Each
 * branch builds a new block instance with the arguments 2 and null, then hands it to
 * CoroutineBuilders.launch with null for the two middle arguments and 3 as the last. The blocks
 * come from many packages, so the variant number alone decides which task starts.
 */
package app.map2;

import app.auth.flow.PollDelayLambda;
import app.auth.flow.WaitSuspendLambda;
import app.bundle.ReadyStateLambda;
import app.chat.dialog.ResetDialogLambda;
import app.chat.startup.InitialLoadSuspend;
import kotlinx.coroutines.CoroutineScope;
import app.carrier.CarrierInitializer;
import app.dialogpage.PageWarmupCoroutine;
import app.flow3.DelayedCoroutine;
import app.mapcard.OpenMapNavigationCoroutine;
import app.notify.CoroutineBuilders;
import app.rn.tools.LaunchDefaultRouteCoroutine;
import app.rn.tools.LaunchRouteCoroutine;
import app.rn.tools.OpenTestCarrierCoroutine;
import app.startup3.StartupPrefetch;
import account.profile.edit.RefreshAccountInfoAction;
import account.profile.edit.RefreshLoginStateAction;
import app.ui2.DataLoadingTask;
import login.StartupFetchLambda;
import privacy.ConsentLoadCoroutine;
import app.task.TaskCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeLauncher implements Function0<Unit> {
    public final int variant;
    public final CoroutineScope scope;

    /**
     * The same scope is reused on every invoke, so calling this object twice starts two
     * independent coroutines running the same kind of block.
     */
    public ScopeLauncher(CoroutineScope coroutineContextHolder, int i) {
        this.variant = i;
        this.scope = coroutineContextHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Variants map to blocks only by their position in this switch; renumbering or reordering
        // cases changes which task each existing caller starts.
        switch (this.variant) {
            case 0:
                // A new block object is built for each call, so no block state carries over from
                // one invocation to the next.
                CoroutineBuilders.launch(this.scope, null, null, new MineFetchCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineBuilders.launch(this.scope, null, null, new ConsentLoadCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineBuilders.launch(this.scope, null, null, new InitialLoadSuspend(2, null), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineBuilders.launch(this.scope, null, null, new ReadyStateLambda(2, null), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineBuilders.launch(this.scope, null, null, new TaskCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineBuilders.launch(this.scope, null, null, new DataLoadingTask(2, null), 3);
                return Unit.INSTANCE;
            case 6:
                CoroutineBuilders.launch(this.scope, null, null, new WaitSuspendLambda(2, null), 3);
                return Unit.INSTANCE;
            case 7:
                CoroutineBuilders.launch(this.scope, null, null, new PollDelayLambda(2, null), 3);
                return Unit.INSTANCE;
            case 8:
                CoroutineBuilders.launch(this.scope, null, null, new StartupPrefetch(2, null), 3);
                return Unit.INSTANCE;
            case 9:
                CoroutineBuilders.launch(this.scope, null, null, new ResetDialogLambda(2, null), 3);
                return Unit.INSTANCE;
            case 10:
                CoroutineBuilders.launch(this.scope, null, null, new StartupFetchLambda(2, null), 3);
                return Unit.INSTANCE;
            case 11:
                CoroutineBuilders.launch(this.scope, null, null, new CarrierInitializer(2, null), 3);
                return Unit.INSTANCE;
            case 12:
                CoroutineBuilders.launch(this.scope, null, null, new RefreshLoginStateAction(2, null), 3);
                return Unit.INSTANCE;
            case 13:
                CoroutineBuilders.launch(this.scope, null, null, new RefreshAccountInfoAction(2, null), 3);
                return Unit.INSTANCE;
            case 14:
                CoroutineBuilders.launch(this.scope, null, null, new DelayedCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 15:
                CoroutineBuilders.launch(this.scope, null, null, new OpenMapNavigationCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 16:
                CoroutineBuilders.launch(this.scope, null, null, new LaunchDefaultRouteCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 17:
                CoroutineBuilders.launch(this.scope, null, null, new OpenTestCarrierCoroutine(2, null), 3);
                return Unit.INSTANCE;
            case 18:
                CoroutineBuilders.launch(this.scope, null, null, new LaunchRouteCoroutine(2, null), 3);
                return Unit.INSTANCE;
            // Variant 19 and any other value not matched above start PageWarmupCoroutine, so an
            // out-of-range variant still launches work.
            default:
                CoroutineBuilders.launch(this.scope, null, null, new PageWarmupCoroutine(2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
