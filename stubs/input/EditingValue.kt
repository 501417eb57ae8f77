// Stands in for Compose's TextFieldValue under the invented name input.EditingValue: the text and the
// selection, a TextRange packed as in Compose (start in the high 32 bits, end in the low ones; see
// text.TextRanges).
package input

import text.AnnotatedText

data class EditingValue(val annotatedText: AnnotatedText, val selection: Long)
