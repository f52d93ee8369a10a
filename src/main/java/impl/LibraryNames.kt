package impl

/** One of the providers app/login4/LoginLogSupplier kind 14 lists (see providers.ServiceProvider). */
class ServiceImpl : providers.ServiceProvider
