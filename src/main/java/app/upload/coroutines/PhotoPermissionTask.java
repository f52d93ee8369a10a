/*
 * Settles a suspended permission request for the photo upload view manager. Kind 0 launches a
 * GrantedAction coroutine on the manager's rnScope and resumes the waiting continuation with true.
 * Every other kind launches a DeniedAction and resumes with false. In both branches the launch
 * comes before the resume, and the method returns Unit.a.
 */
package app.upload.coroutines;

import Mk.X;
import Mk.l_2;

import bundle.ReactCoroutineScope;

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPermissionTask implements Function0 {
    public final int kind;
    public final WBRNPhotoUploadViewManager manager;
    public final l_2 continuation;

    public PhotoPermissionTask(WBRNPhotoUploadViewManager manager, l_2 continuation, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final l_2 cancellableContinuation = this.continuation;
        final WBRNPhotoUploadViewManager manager = this.manager;
        switch (this.kind) {
            case 0:
                {
                    ReactCoroutineScope scope = manager.rnScope;
                    Tk.e_2 dispatcher = X.a;
                    // The follow-up coroutine is launched with context Rk.o_2.a before the
                    // awaiting caller is resumed.
                    ReactCoroutineScope.launch(scope, Rk.o_2.a, new GrantedAction(manager, null), 2);
                    int resultFlag = Result.Y;
                    // Resuming with true lets the suspended caller go on as granted. Each task
                    // instance should resume its continuation once.
                    cancellableContinuation.resumeWith(Boolean.TRUE);
                    return Unit.a;
                }
            // Any kind other than 0, including negative values, is handled as a denial.
            default:
                {
                    ReactCoroutineScope scope = manager.rnScope;
                    Tk.e_2 dispatcher = X.a;
                    ReactCoroutineScope.launch(scope, Rk.o_2.a, new DeniedAction(manager, null), 2);
                    int resultFlag = Result.Y;
                    cancellableContinuation.resumeWith(Boolean.FALSE);
                    return Unit.a;
                }
        }
    }
}
