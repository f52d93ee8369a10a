/*
 * Forwards each provideStore call to the holder's resolver, which must be set first, or the call
 * throws NullPointerException.
 */
package net.welmetro

import app.LazyHolder
import app.di.DataPreferences
import app.dispatch.DispatchType

class DelegatingAuthProvider : LazyHolder<StoreResolver>(), StoreResolver {

    override fun provideStore(type: DispatchType, key: String?): DataPreferences {
        val worker = holder.value!!
        return worker.provideStore(type, key)
    }
}
