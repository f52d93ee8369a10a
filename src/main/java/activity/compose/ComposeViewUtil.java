/*
 * Sets Compose content on an activity. If the first child of the window's content view is already
 * a ComposeView, its content is replaced in place. Otherwise a new ComposeView is created, the
 * activity is registered as lifecycle, view-model-store and saved-state owner on the decor view
 * where none is set, and the view is installed as the content view.
 */
package activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposeViewUtil {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, Function2<Composer, Integer, Unit> content) {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
        // With an empty content view this is null, the instanceof check fails and a new view is
        // built.
        View childAt = viewGroup.getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            // Returning here skips the owner setup and setContentView, since an existing view is
            // already attached.
            return;
        }
        ComposeView composeView2 = new ComposeView(activity);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View decorView2 = activity.getWindow().getDecorView();
        // Make the activity the owner of the decor view tree where no owner is set yet
        if (ViewTreeLifecycleOwner.get(decorView2) == null) {
            ViewTreeLifecycleOwner.set(decorView2, activity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView2) == null) {
            ViewTreeViewModelStoreOwner.set(decorView2, activity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView2) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView2, activity);
        }
        // Runs after the owners are set, so the tree carries them when the view attaches.
        activity.setContentView(composeView2, wrapContentParams);
    }
}
