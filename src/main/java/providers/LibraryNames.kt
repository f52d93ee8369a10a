package providers

// The two service types app/login4/LoginLogSupplier lists in kinds 13 and 14 (a ServiceLoader lookup
// written out as fixed lists of implementations); nothing in the app loads them, so they declare nothing.

interface ModuleProvider

interface ServiceProvider
