/*
 * A Function0 over one CityApiBean. Case 0 logs a debug entry and returns DiParameters holding
 * that bean, and any other case returns the bean's string form.
 */
package app.action;

import app.AppServices;
import app.di.params.DiParameters;
import app.logger.Logger;

import com.ok.intl.feature.city.repo.CityApiBean;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class CitySwitchAction implements Function0 {
    public final int caseIndex;
    public final CityApiBean bean;

    public CitySwitchAction(CityApiBean bean, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bean = bean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final CityApiBean cityApiBean = this.bean;
        switch (this.caseIndex) {
            case 0:
                String str = "CitySwitchNavigation";
                Logger cityNavigator = AppServices.logger;
                // The message is passed as another CitySwitchAction with caseIndex 1, so the
                // bean's text is built only if the logger calls that lambda; a null bean yields
                // "null".
                cityNavigator.debug(str, null, new CitySwitchAction(cityApiBean, 1));
                Object[] params = {cityApiBean};
                return new DiParameters(ArraysKt.toMutableList(params), 2);
            default:
                return String.valueOf(cityApiBean);
        }
    }
}
