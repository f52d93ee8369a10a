package activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.W_2;

import activity.HostActivity;
import composeinternal.ContentLambda;
import app.screen.AppScreensKt;

public abstract class ComposeViewUtil {
    /**
     * Both -2 values are WRAP_CONTENT, for width and for height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(HostActivity activity, ContentLambda content) {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
        // An existing ComposeView as first content child is reused instead of adding a second one.
        View childAt = viewGroup.getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            // The parent context is cleared before new content is set, in both branches.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView composeView2 = new ComposeView(activity, null, 6);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View decorView2 = activity.getWindow().getDecorView();
        // Make the activity the owner of the decor view tree where no owner is set yet
        if (W_2.f(decorView2) == null) {
            W_2.j(decorView2, activity);
        }
        if (W_2.g(decorView2) == null) {
            W_2.k(decorView2, activity);
        }
        if (AppScreensKt.findComposeOwnerTag(decorView2) == null) {
            AppScreensKt.setComposeOwnerTag(decorView2, activity);
        }
        // The owners are set on the decor view before the view is added, so they already exist
        // once it attaches.
        activity.setContentView(composeView2, wrapContentParams);
    }
}
