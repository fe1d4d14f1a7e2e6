package app.config;

/** A value that StubAction reads and drops; nothing else reads it. */
public final class Config {
    public static int value;
}
