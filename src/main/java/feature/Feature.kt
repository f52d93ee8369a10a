package feature

/** The app's features whose settings are kept apart (services.AppServices.userSettings); RN is the React Native pages'. */
enum class Feature { FEATURE_RN }
