// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.onboarding.steps

/** ParamsLambda kind 21's gallery step. */
object Logger2 {
    @JvmStatic fun GalleryStep(data: gallery.ImageGalleryData?, step: app.onboarding.model.OnboardingStep?, onNext: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}
