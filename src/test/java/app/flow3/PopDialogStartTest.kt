package app.flow3

import app.AppServices
import com.ok.intl.WubaMainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil
import testing.onMain
import testing.says
import testing.shown
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes

/** From the start: the app's route list (app/di6/AppModule, di4 kind 24) has the test pop-up, which the router opens over the page. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (app.flow3 instrumented): this start leaves onboarding started, which the
// process's other first starts must not see.
@Config(instrumentedPackages = ["app.flow3"])
class PopDialogStartTest {
    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    @Test
    fun theRouterOpensTheTestPopUpOverTheFirstScreen() {
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        fun texts() = textsOf(unmergedNodes(activity))
        // Onboarding on a first launch, else the main tabs.
        fun firstScreen() = shown(activity, "Welcome") || shown(activity, "Mine")
        idleUntil(::texts) { firstScreen() }
        // On a first start the consent dialog opens over the first screen; the pop-up stacks over it.
        idleUntil(::texts) { ShadowDialog.getLatestDialog()?.isShowing == true }

        onMain(::texts) { AppServices.resourceProvider.open("okmain://jump/test/popDialog") }
        idleUntil(::texts) { "点击关闭弹窗" in texts() }
        tapNearest(unmergedNodes(activity)) { it.says("点击关闭弹窗") }
        idleUntil(::texts) { "点击关闭弹窗" !in texts() && firstScreen() }
    }
}
