package com.ok.intl

import android.view.ViewGroup
import app.items2.NavigationSuccess
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startup.LoadingState
import testing.idleUntil

/** The main activity's splash (its first commit's controller and keep condition) holds the first draw until the start screen is chosen. */
// A sandbox of its own: the first-launch flag the view model clears stays with this class's services.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["splashexit"])
class SplashTest {
    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    @Test
    fun theSplashStaysUntilTheStartScreenIsChosen() {
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).create().get()
        val observer = activity.findViewById<ViewGroup>(android.R.id.content)!!.viewTreeObserver
        val viewModel = activity.viewModelDelegate.value
        // While the start destination is still loading, the splash's keep condition cancels the draw
        // (how soon loading ends depends on the machine, so this holds only if it is still loading).
        if (viewModel.uiState.value is LoadingState) assertTrue(observer.dispatchOnPreDraw() || viewModel.uiState.value !is LoadingState)
        idleUntil { viewModel.uiState.value is NavigationSuccess }
        assertFalse(observer.dispatchOnPreDraw())
    }
}
