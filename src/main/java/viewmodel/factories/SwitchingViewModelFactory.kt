/*
 * Builds view models through one class whose kind picks the strategy. Kinds 0 and 1 build fixed
 * instances, kind 3 delegates to ReflectiveFactory, and other values give a DefaultViewModel. Kind
 * 2 only works through the extras overload. The KClass overload sends kind 3 into the Class
 * overloads and hands every other kind to StringBuilderHelper.
 */
package viewmodel.factories

import androidx.fragment.app.m0_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import reflection.ReflectiveFactory
import helpers.StringBuilderHelper
import extras.FactoryExtras
import extras.MutableFactoryExtras
import models.DefaultViewModel
import kotlin.reflect.KClass

/**
 * [e0_2] whose behaviour is selected by [kind].
 */
open class SwitchingViewModelFactory(val kind: Int) : e0_2 {

    companion object {
        @JvmField
        var sharedInstance: SwitchingViewModelFactory? = null
    }

    /**
     * The unchecked cast to T means a result of the wrong type only fails where the caller uses
     * it.
     */
    override fun <T : c0_2> create(modelClass: Class<T>): T = when (kind) {
        0 -> SimpleViewModel()
        1 -> m0_2(true)
        2 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        3 -> ReflectiveFactory.create(modelClass)
        else -> DefaultViewModel()
    } as T

    /**
     * For kind 2 this overload returns a Y_2, while the extras-free overload throws, so kind 2
     * callers must pass extras.
     */
    override fun <T : c0_2> create(modelClass: Class<T>, extras: FactoryExtras): T = when (kind) {
        2 -> Y_2() as T
        else -> create(modelClass)
    }

    /**
     * For kinds other than 3, extras must be a MutableFactoryExtras or the cast throws.
     */
    final override fun <T : c0_2> create(modelClass: KClass<T>, extras: FactoryExtras): T = when (kind) {
        3 -> create(modelClass.java, extras)
        else -> StringBuilderHelper.createViewModel(this, modelClass, extras as MutableFactoryExtras) as T
    }
}
