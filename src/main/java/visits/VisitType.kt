package visits

/** Whether the user is on a first visit or coming back; stored by name. */
enum class VisitType { NEW, RETURNING }
