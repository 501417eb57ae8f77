// Stands in for Compose's TextFieldValue (input.EditingValue) and TextRange helpers (text.TextRanges)
// under invented names in package app.textinput.
package app.textinput

typealias FieldValue = input.EditingValue

typealias TextRanges = text.TextRanges
