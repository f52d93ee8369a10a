package settings

/** Registered by app/di/modules/ModuleDefinitions kind 6 for the Messages tab; nothing reads it yet. */
class TalkRepository
