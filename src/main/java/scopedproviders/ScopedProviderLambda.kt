package scopedproviders

/** The chat scope's view-model definitions (app/config/ConfigBlock kind 2): app/viewmodel2/EventMapper, ids 0 and 1. */
typealias ScopedProviderLambda = app.viewmodel2.EventMapper
