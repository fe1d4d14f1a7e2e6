package model

/** The supertype under which the message rows take a message's content. */
abstract class MessageContentWrapper
