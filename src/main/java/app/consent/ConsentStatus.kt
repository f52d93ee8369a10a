package app.consent

/** The privacy consent's answer (app/map2/MapEventCollector kind 7 acts on [ConsentAccepted]). */
sealed interface ConsentStatus

object ConsentAccepted : ConsentStatus

object ConsentDeclined : ConsentStatus
