/*
 * Connects an EntryProvider to a DelegatingAdapter. Reads come from loadCookies and are filtered,
 * and writes go straight to saveCookies. While no delegate is set, reads return an empty list and
 * writes are ignored.
 */
package app.filter;

import app.delegate.DelegatingAdapter;

import Dk.n_2;

import T5.m_2;

import jl.p_2;
import jl.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilteringEntryProvider implements EntryProvider {
    public DelegatingAdapter delegate;

    @Override
    public final List filterEntries(x_2 key) {
        // The field is read once into a local, so the null check and the later calls use the same
        // delegate.
        DelegatingAdapter delegate = this.delegate;
        if (delegate != null) {
            List entries = delegate.loadCookies(key);
            // Surviving entries keep the order of the delegate's list. If every entry fails, the
            // result is an empty list rather than null.
            ArrayList filtered = new ArrayList();
            for (p_2 entry : (List<p_2>) entries) {
                try {
                    // Entries whose name or value fails header validation are dropped.
                    ArrayList headers = new ArrayList(20);
                    String name = entry.a;
                    String value = entry.b;
                    // These validators signal a bad name or value with IllegalArgumentException,
                    // which the catch turns into a skip. Any other exception type escapes and
                    // aborts the whole read.
                    m_2.x(name);
                    m_2.y(value, name);
                    headers.add(name);
                    headers.add(n_2.Y0(value).toString());
                    filtered.add(entry);
                } catch (IllegalArgumentException e) {
                }
            }
            return filtered;
        }
        return Collections.emptyList();
    }

    @Override
    public final void updateEntries(x_2 key, List list) {
        DelegatingAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.saveCookies(key, list);
        }
    }
}
