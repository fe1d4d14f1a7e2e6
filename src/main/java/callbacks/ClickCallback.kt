package callbacks

/** The action a link click runs (LinkClickCoroutine invokes it once per click). */
fun interface ClickCallback : () -> Unit
