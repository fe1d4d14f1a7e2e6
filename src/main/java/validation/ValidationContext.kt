package validation

/** What a field's validation is run in; the fields read nothing from it yet. */
class ValidationContext
