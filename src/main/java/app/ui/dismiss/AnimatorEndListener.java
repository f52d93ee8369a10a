/*
 * Animator listener that runs one of four cleanups on a target chosen by kind: clear a bottom-view
 * behaviour's current animator, apply a stored checked state and start a follow-up animator, reset
 * an action bar overlay's top animator and fling flag, or notify an AnimationRunner. The target is
 * cast on each callback, so it must match the kind given at construction.
 */
package app.ui.dismiss;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import app.listeners.ProfileViewModel;

import transition.AnimationRunner;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final int kind;

    public final Object target;

    public AnimatorEndListener(Object context, int kind) {
        this.kind = kind;
        this.target = context;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only kind 2 reacts to cancel; other kinds fall through to the adapter's empty method.
        int kind = this.kind;
        Object context = this.target;
        switch (kind) {
            case 2: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) context;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            }
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so every kind runs its end work
     * when cancelled too.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object context = this.target;
        switch (kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) context).currentAnimator = null;
                return;
            case 1: {
                ProfileViewModel profileViewModel = (ProfileViewModel) context;
                // The stored checked state is applied before the next animator starts.
                profileViewModel.checkView.setChecked(profileViewModel.checked);
                profileViewModel.animator.start();
                return;
            }
            case 2: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) context;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            }

            default: {
                AnimationRunner animationRunner = (AnimationRunner) context;
                animationRunner.onAnimationFinished();
                // Removing this listener keeps a reused animation from notifying the runner again.
                animation.removeListener(this);
                return;
            }
        }
    }

}
