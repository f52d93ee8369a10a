package tokens

// The FCM service's token log messages (kinds 17 "Refreshed token", 18 "sendRegistrationTokenToServer")
// are cases of the app's string supplier.
typealias TokenAction = map.location.StringSupplier
