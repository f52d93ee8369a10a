package jobs

/** The home page's passive paging triggers (home.TriggerEventCollector): a reload asked for by the app, not the user. */
object AutoTriggerEvent : PagingEvent()

/** The current city changed: the home page loads again from its first page. */
object CityChanged : PagingEvent()

/** The chat connection came back: the home page loads again. */
object ManualTrigger : PagingEvent()

/** The app's language changed: the home page loads again. */
object LocaleChanged : PagingEvent()

/** The user signed in or out: the home page loads again. */
object LoginChanged : PagingEvent()
