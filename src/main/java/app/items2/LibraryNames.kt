package app.items2

/** The common report parameters for a page name (app/header's HeaderProvider) under the name app/analytics2/AnalyticsLogger uses. */
typealias ResolveDomainLambda = app.header.HeaderProvider
