package app.inject.definition
// Library API (Koin) under the names the app's files use.

typealias Definition<T> = org.koin.core.definition.BeanDefinition<T>
typealias DefinitionKind = org.koin.core.definition.Kind
