package app.textutil
// Kotlin standard library text API under the names hub app/dispatch5/MultiLambda uses.

object TextMatch {
    /** String.equals(other, ignoreCase) (kind 25). */
    @JvmStatic fun matches(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

/**
 * The stdlib's MatcherMatchResult.groups (an internal anonymous class the hub's kind 7 names; no
 * code may declare it in package kotlin): [X] is the match result, whose [MatchResultHolder.a] is the matcher.
 */
class MatchGroups(@JvmField val X: MatchResultHolder)
class MatchResultHolder(@JvmField val a: java.util.regex.Matcher)
