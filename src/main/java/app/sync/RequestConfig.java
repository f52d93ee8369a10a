/*
 * Immutable holder pairing a ResumeOwner with a request id and a ServiceApi value.
 */
package app.sync;

import api.ServiceApi;

public final class RequestConfig {
    public final ResumeOwner source;
    public final int position;
    public final ServiceApi settings;

    public RequestConfig(ResumeOwner source, int requestId, ServiceApi rule) {
        this.source = source;
        // The request id is stored as position and the rule as settings.
        this.position = requestId;
        this.settings = rule;
    }
}
