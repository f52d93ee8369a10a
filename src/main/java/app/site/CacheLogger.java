/*
 * Lazy log-message supplier for a list: kind 0 yields "list cache=" plus the list's string form,
 * and any other kind yields "getCacheDateJson=" plus the same.
 */
package app.site;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CacheLogger implements Function0 {
    public final int kind;
    public final List sites;

    public CacheLogger(List list, final int i) {
        this.kind = i;
        this.sites = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "list cache=" + this.sites;
            default:
                return "getCacheDateJson=" + this.sites;
        }
    }

}
