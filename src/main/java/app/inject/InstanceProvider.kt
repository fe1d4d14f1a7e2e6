package app.inject

/**
 * Gives one instance of a part of the app; the wiring's providers implement it.
 */
interface InstanceProvider {
    fun get(): Any?
}
