package app.auth.flow

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

// Names the picker's first-commit files (ItemSelectionCallback, StoreCollectLambda) call that stand
// elsewhere under other names.

/**
 * kotlin-reflect's private KotlinTypeFactory.refineConstructor (ItemSelectionCallback kind 2, whose
 * caller drops the result): the constructor's class refined by [refiner].
 */
internal fun KotlinTypeFactory.c(constructor: TypeConstructor, refiner: KotlinTypeRefiner, arguments: List<Nothing>): Any? =
    constructor.declarationDescriptor?.let { refiner.refineDescriptor(it) }

/** StoreCollectLambda's reader of the grid's scroll state: the first commit's StateLambda (kind 2, the last visible tile). */
internal typealias ScrollStateReader = StateLambda

/** StoreCollectLambda's collector of the last visible tile: the hub LastVisibleObserver (kind 0 loads the next page). */
internal typealias ScrollPositionCollector = LastVisibleObserver

/**
 * ToggleSelectionAction kind 1's launched block: the first commit's SupportLinkClickAction for the
 * link ([titleRes] its row, [url], [title]), as the account settings' rows launch it.
 */
internal fun supportLinkClick(titleRes: Int, url: String?, title: String?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { account.profile.edit.SupportLinkClickAction(titleRes, url, title).handle() }
