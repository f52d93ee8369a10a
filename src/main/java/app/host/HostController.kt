package app.host

/**
 * A host whose session must be there once its view attaches, as the first commit's
 * app/compose/content/AttachStateListener kind 2 checks it. Written from that call alone (the
 * first commit's class is absent); nothing builds that kind yet.
 */
interface HostController {
    val session: Any?
}
