package event

/** A message on the app's event bus: what happened (type), and what goes with it. */
data class EventMessage(val type: String, val data: Any? = null)
