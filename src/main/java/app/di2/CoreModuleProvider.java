/*
 * Supplies a FileUploader and an HttpClient for DispatchType.MAIN. Each is created on the first
 * request and cached in the shared maps of UploadRegistry, so later calls find and return the
 * stored object.
 */
package app.di2;

import app.api.ApiProvider;
import business.BusinessTracker;
import app.dispatch.DispatchType;
import app.items2.DomainResolver;
import app.upload2.UploadRegistry;

import java.util.HashMap;

public final class CoreModuleProvider implements ApiProvider {
    @Override // app.api.ApiProvider
    public final FileUploader getSession() {
        DispatchType type = DispatchType.MAIN;
        HashMap uploaders = UploadRegistry.uploaders;
        FileUploader uploader = (FileUploader) uploaders.get(type);
        // A missing entry, or one stored as null, leads to a new uploader being created and put
        // into the map.
        if (uploader == null) {
            uploader = new FileUploader();
            uploaders.put(type, uploader);
        }
        return uploader;
    }

    @Override // app.api.ApiProvider
    public final HttpClient getConfig() {
        DispatchType type = DispatchType.MAIN;
        HashMap clients = UploadRegistry.clients;
        HttpClient client = (HttpClient) clients.get(type);
        if (client == null) {
            // The client is built from the registry's lazy resolver value and the tracker stored
            // for MAIN; if no tracker is registered, HashMap.get gives null and that is passed in.
            client = new HttpClient((DomainResolver) UploadRegistry.resolver.getValue(), (BusinessTracker) UploadRegistry.trackers.get(type));
            clients.put(type, client);
        }
        return client;
    }
}
