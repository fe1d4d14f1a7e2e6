package Jb;

/** What the connection banner shows: b nothing, c offline, d back online, e reconnecting. */
public enum BannerStatus { b, c, d, e }
