// Stand-in for AutoLinkTextView's link modes: MODE_CUSTOM links every match of its regexes.
package io.github.armcha.autolink

class MODE_CUSTOM(vararg val regex: String)

/** A clicked link: the matched text and the mode that matched it. */
class AutoLinkItem(val originalText: String, val mode: MODE_CUSTOM)
