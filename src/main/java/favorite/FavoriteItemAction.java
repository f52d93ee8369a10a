/*
 * Binds one FavoriteItemData to a one-argument callback, so invoking this no-argument function
 * calls onClick with that item and returns Unit. All four switch branches make the identical call,
 * so the variant has no effect on what invoke does.
 */
package favorite;

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoriteItemAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    /**
     * Captured at construction, and every invoke passes this same item.
     */
    public final FavoriteItemData item;

    public FavoriteItemAction(Function1 function1, FavoriteItemData favoriteItemData, int i) {
        this.variant = i;
        this.onClick = function1;
        this.item = favoriteItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
