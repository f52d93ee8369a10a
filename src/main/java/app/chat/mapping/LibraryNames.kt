package app.chat.mapping

// Stream chat's DTO-to-model mapper (the replacement's mapping.DomainMapper) under the name the files use.

typealias DomainMapper = mapping.DomainMapper
