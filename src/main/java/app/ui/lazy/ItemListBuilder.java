/*
 * Collects item definitions into an interval list that i() exposes. The constructor runs the
 * caller's block on the new builder, so all items are added during construction, after intervals
 * is already initialized.
 */
package app.ui.lazy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.ui.lazy.e_2;

import o0.I_2;

import Od.a_2;

import R0.c_2;

public final class ItemListBuilder extends I_2 {
    public ArrayList items;
    public final a_2 intervals = new a_2(10, (byte) 0);

    public ItemListBuilder(Function1 function1) {
        function1.invoke(this);
    }

    @Override
    public final a_2 i() {
        return this.intervals;
    }

    public final void addItem(Object key, Object type, c_2 content) {
        // A null key gives no key function, and the single item is added as a run of count 1.
        ItemDefinition itemDefinition = new ItemDefinition(key != null ? new T0.a_2(key, 2) : null, new T0.a_2(type, 3), new c_2(new e_2(content, 0), true, -1010194746));
        this.intervals.d(1, itemDefinition);
    }

    public final void addItems(int count, Function1 key, Function1 type, c_2 content) {
        this.intervals.d(count, new ItemDefinition(key, type, content));
    }
}
