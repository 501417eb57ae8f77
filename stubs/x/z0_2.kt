// Stands in for R8's name of Compose foundation's TextLayoutResultProxy. Nothing is measured here:
// key commands work on hard line breaks of the text instead of laid-out lines.
package x

class z0_2
