package app.avatar.view

/** A new value for an avatar. */
class AvatarUpdate(val value: Any?)
