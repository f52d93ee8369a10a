package appinit

/** The start's last work as a launchable block: app/items2's launchFlag (the lowered lambda's arity and completion are unused). */
fun StartupWork(arity: Int, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { app.items2.launchFlag() }
