package registry

/** The name of a value kept in an intent's extras. */
class PreferenceKey(@JvmField val key: String)
