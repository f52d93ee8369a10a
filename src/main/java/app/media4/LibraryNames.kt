package app.media4

// The module and provider app/login4/LoginLogSupplier kinds 13 and 14 list (see providers.ModuleProvider).

class MediaModule : providers.ModuleProvider

class MediaService : providers.ServiceProvider
