package model

/** A message's delivery status; the message rows map the ordinals to their colours. */
enum class DeliveryStatus { PENDING, SENT, FAILED }
