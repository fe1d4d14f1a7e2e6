package app.modules;

/**
 * The push part of the app's components.
 */
public final class PushModule {
}
