package app.connection

/** A result of the IM connection ([ConnectionApi]). */
class ConnState
