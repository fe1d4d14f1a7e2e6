package ui.label

/** A label's text, its two values and its kind. */
class LabelState(val text: String?, val firstValue: Any?, val secondValue: Any?, val kind: Int)
