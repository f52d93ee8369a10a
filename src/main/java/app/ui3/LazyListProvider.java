/*
 * Reads a snapshot of its IndexedSource each time it is invoked. For kind 0 it returns a Pair of
 * the two ints it calls index and offset, read from the source state. For any other kind it
 * collects the a field of every entry in the source's g().j into a list and passes that list
 * through Bj.f_2.W0. Each read first switches on the source's type to choose which of two state
 * classes to cast to, so a type that does not match the actual state object throws
 * ClassCastException.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.ui.lazy.q_2;
import app.ui.lazy.y_2;

import p0.p_2;

public final class LazyListProvider implements Function0 {
    public final int kind;
    public final IndexedSource owner;

    public LazyListProvider(IndexedSource indexedSource, int kind) {
        this.kind = kind;
        this.owner = indexedSource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                IndexedSource indexedSource = this.owner;
                int index;
                switch (indexedSource.type) {
                    case 0:
                        index = ((y_2) indexedSource.source).d.b.d();
                        break;
                    default:
                        index = ((p0.y_2) indexedSource.source).a.c.d();
                        break;
                }
                int offset;
                switch (indexedSource.type) {
                    case 0:
                        offset = ((y_2) indexedSource.source).d.c.d();
                        break;
                    default:
                        offset = ((p0.y_2) indexedSource.source).a.e.d();
                        break;
                }
                return new Pair<>(Integer.valueOf(index), Integer.valueOf(offset));
            }
            default: {
                IndexedSource indexedSource = this.owner;
                List result;
                switch (indexedSource.type) {
                    case 0: {
                        // Type-0 entries are read as m0.g_2 and cast to q_2 for their a field, so
                        // an entry of another class throws ClassCastException.
                        Iterable items = (Iterable) ((y_2) indexedSource.source).g().j;
                        ArrayList arrayList = new ArrayList<>(Bj.c_2.f0(items, 10));
                        for (m0.g_2 entry : (Iterable<m0.g_2>) items) {
                            arrayList.add(Integer.valueOf(((q_2) entry).a));
                        }
                        // Both branches build an ArrayList of boxed ints in iteration order before
                        // handing it to W0, whose result is returned.
                        result = Bj.f_2.W0(arrayList);
                        break;
                    }
                    default: {
                        Iterable items = (Iterable) ((p0.y_2) indexedSource.source).g().j;
                        ArrayList arrayList = new ArrayList<>(Bj.c_2.f0(items, 10));
                        for (p_2 entry : (Iterable<p_2>) items) {
                            arrayList.add(Integer.valueOf(entry.a));
                        }
                        result = Bj.f_2.W0(arrayList);
                        break;
                    }
                }
                return result;
            }
        }
    }
}
