package net.welmetro

import app.LazyHolder
import app.di.DataPreferences
import app.dispatch.DispatchType

class DelegatingAuthProvider : LazyHolder<NoSiteState>(), NoSiteState {

    override fun resolveRequest(anchor: DispatchType, data: String?): DataPreferences {
        // Throws NullPointerException when holder has no value.
        val worker = holder.value!!
        return worker.resolveRequest(anchor = anchor, data = null)
    }
}
