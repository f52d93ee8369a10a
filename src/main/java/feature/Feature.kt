package feature

/** The app's features whose settings are kept apart (services.AppServices.userSettings); RN is the React Native pages'. */
enum class Feature { FEATURE_RN }

/** The value ok.feature.lambda.MultiLambda kind 2 reads from a lazy owner: a feature. */
typealias FeatureEntry = Feature
