// Stand-in for Accompanist's placeholder highlight type (com.google.accompanist.placeholder, not served
// here): the stand-in's placeholder.PlaceholderHighlight under the library's name.
package com.google.accompanist.placeholder

typealias PlaceholderHighlight = placeholder.PlaceholderHighlight
