/*
 * Binds one Site to a selection callback, so invoking this no-argument function passes that site
 * to onSelect and returns Unit; every variant value takes the same path.
 */
package app.compose.lambda2;

import com.ok.intl.feature.city.site.data.Site;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SiteSelectionAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final Site site;

    public SiteSelectionAction(Function1 function1, Site site, int i) {
        this.variant = i;
        this.onSelect = function1;
        // The site is fixed here, and each invoke reports this same instance.
        this.site = site;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.site);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.site);
                return Unit.INSTANCE;
        }
    }
}
