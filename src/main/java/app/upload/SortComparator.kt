/*
 * Puts many unrelated orderings in one Comparator, chosen by the kind passed to the constructor.
 * Each compare call casts both arguments to the type its kind expects, so a mismatch between kind
 * and element type throws ClassCastException. Any kind not matched in the when falls through to
 * the nullable-field ordering on u6.a_2 at the end. Kinds 19 and 22 create further instances of
 * this class (kinds 21 and 22) for their own comparisons.
 */
package app.upload

import Z2.p_2
import app.codec2.Key
import app.runtime.BatchInfo
import app.serialization.FileInfo
import candidates.Candidate
import entries.NameKeyedEntry
import files.FileNames
import collections.D_2
import java.io.File
import java.util.Collections
import p3.m_2
import p3.n_2
import sizes.SizedItem
import slots.Slot
import slots.TimedItem
import tags.TaggedItem

/**
 * 按 kind 选择比较规则的比较器
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o: Any?, t: Any?): Int {
        when (kind) {
            // The later createDate comes first; on equal dates the higher serial wins, so serials
            // 2 and 7 on the same date put 7 ahead.
            0 -> {
                val media1 = o as FileInfo
                val media2 = t as FileInfo
                return if (media1.createDate > media2.createDate) -1
                    else if (media1.createDate < media2.createDate) 1
                    else media2.serial.compareTo(media1.serial)
            }
            // The arguments are swapped, so the file with the larger lastModified sorts first.
            1 -> return (t as File).lastModified().compareTo((o as File).lastModified())
            2 -> return (o as NameKeyedEntry).key.compareTo((t as NameKeyedEntry).key)
            3 -> {
                val old = o as Pair<*, *>
                val new = t as Pair<*, *>
                // Orders pairs by second minus first, smallest first: (2, 10) gives 8 and (5, 9)
                // gives 4, so (5, 9) comes first.
                return (old.second as Number).toInt() - (old.first as Number).toInt() -
                        ((new.second as Number).toInt() - (new.first as Number).toInt())
            }
            4 -> return (o as Key).value.compareTo((t as Key).value)
            5 -> {
                val one = o as File
                val two = t as File
                // Descending by name, so "b" sorts before "a".
                return two.name.compareTo(one.name)
            }
            6 -> {
                val one = o as File
                val two = t as File
                // Only the first FileNames.prefixLength characters count, so names sharing that
                // prefix compare equal; a shorter name makes substring throw
                // StringIndexOutOfBoundsException.
                val name1 = one.name.substring(0, FileNames.prefixLength)
                val name2 = two.name.substring(0, FileNames.prefixLength)
                return name1.compareTo(name2)
            }
            7 -> {
                val a = o as TaggedItem
                val b = t as TaggedItem
                return a.order.compareTo(b.order)
            }
            8 -> {
                val item = o as SizedItem
                val other = t as SizedItem
                // other is passed first, so the larger size sorts first.
                return Integer.compare(other.size, item.size)
            }
            9 -> {
                val method = o as Candidate
                val left = t as Candidate
                // When both are primary, or both are secondary, the higher priority comes first:
                // priorities 3 and 8 give signum(8 - 3) = 1, so the priority-3 candidate sorts
                // after.
                if (method.isPrimary && left.isPrimary || method.isSecondary && left.isSecondary) {
                    return Integer.signum(left.priority - method.priority)
                }
                // Otherwise primary candidates go before secondary ones, secondary ones go before
                // the rest, and two candidates that are neither compare equal.
                if (method.isPrimary) return -1
                if (left.isPrimary) return 1
                if (method.isSecondary) return -1
                if (left.isSecondary) return 1
                return 0
            }
            10 -> {
                val slot1 = o as Slot
                val slot2 = t as Slot
                return Integer.compare(slot1.entry.index, slot2.entry.index)
            }
            11 -> {
                val timed1 = o as TimedItem
                val timed2 = t as TimedItem
                // Ascending timestamps, so the oldest item comes first.
                return timed1.timestamp.compareTo(timed2.timestamp)
            }
            12 -> {
                val batch1 = o as BatchInfo
                val batch2 = t as BatchInfo
                // Highest score first; equal scores fall back to primaryKey and then secondaryKey,
                // both ascending.
                val result = Integer.compare(batch2.score, batch1.score)
                return if (result == 0) {
                    val other = batch1.primaryKey.compareTo(batch2.primaryKey)
                    return if (other == 0) batch1.secondaryKey.compareTo(batch2.secondaryKey) else other
                } else result
            }
            13 -> {
                val capturedKind = o as BatchInfo
                val b = t as BatchInfo
                // Highest rank first, but b is the receiver of the tie-breakers, so equal ranks
                // order primaryKey and then secondaryKey descending, unlike kind 12.
                val result = Integer.compare(b.rank, capturedKind.rank)
                return if (result == 0) {
                    val other = b.primaryKey.compareTo(capturedKind.primaryKey)
                    if (other == 0) b.secondaryKey.compareTo(capturedKind.secondaryKey) else other
                } else result
            }
            14 -> {
                val bytes1 = o as ByteArray
                val bytes2 = t as ByteArray
                // A shorter array always sorts first; arrays of equal length compare byte by byte
                // as signed values, so -1 sorts before 1.
                if (bytes1.size != bytes2.size) return bytes1.size - bytes2.size
                for (i in bytes1.indices) {
                    val b1 = bytes1[i]
                    val b2 = bytes2[i]
                    if (b1 != b2) return b1 - b2
                }
                return 0
            }
            15 -> {
                val f1 = o as p_2
                val f2 = t as p_2
                // Descending by j.
                return f2.j - f1.j
            }
            16 -> {
                val int1 = o as Int
                val int2 = t as Int
                // -1 sorts before every other value and two -1s are equal; (-1, 0) gives -1, (0,
                // -1) gives 1, and other pairs ascend by subtraction.
                if (int1 == -1 && int2 == -1) return 0
                if (int1 == -1) return -1
                return if (int2 == -1) 1 else int1 - int2
            }
            17 -> {
                val zon1 = o as List<*>
                val zon2 = t as List<*>
                // Only the l0 of each list's first element counts; an empty list throws
                // IndexOutOfBoundsException.
                return Integer.compare((zon1[0] as p3.e_2).l0, (zon2[0] as p3.e_2).l0)
            }
            18 -> {
                val boundaries1 = o as List<p3.d_2>
                val boundaries2 = t as List<p3.d_2>
                // Each list is represented by its largest element under natural ordering; an empty
                // list makes Collections.max throw NoSuchElementException.
                val max1 = Collections.max(boundaries1)
                val max2 = Collections.max(boundaries2)
                return max1.i(max2)
            }
            19 -> {
                val results1 = o as List<m_2>
                val results2 = t as List<m_2>
                // Each list's maximum is taken under kind 21 and under kind 22, then the kind-21
                // comparison, the two sizes and the kind-22 maxima go to D_2's chained calls, and
                // f() gives the result.
                val max1 = Collections.max(results1, SortComparator(21))
                val max2 = Collections.max(results2, SortComparator(21))
                val max3 = Collections.max(results1, SortComparator(22))
                val max4 = Collections.max(results2, SortComparator(22))
                return D_2.g(m_2.i(max1, max2)).a(results1.size, results2.size)
                    .c(max3, max4, SortComparator(22)).f()
            }
            20 -> {
                val types1 = o as List<*>
                val types2 = t as List<*>
                // Only the first element of each list is compared, so an empty list throws.
                return (types1[0] as p3.j).i(types2[0] as p3.j)
            }
            21 -> {
                val result1 = o as m_2
                val result2 = t as m_2
                return m_2.i(result1, result2)
            }
            22 -> {
                val x = o as m_2
                val y = t as m_2
                // n_2.j is used as is only when x has both k0 and n0 set, otherwise n_2.j.a();
                // that comparator orders q0 first and p0 next.
                val comparator = if (!x.k0 || !x.n0) n_2.j.a() else n_2.j
                return collections.F_2.a.c(x.q0, y.q0, comparator).c(x.p0, y.p0, comparator).f()
            }
            23 -> {
                val a = o as q3.l_2
                val b = t as q3.l_2
                return a.a - b.a
            }
            24 -> {
                val a = o as q3.l_2
                val b = t as q3.l_2
                return a.c.compareTo(b.c)
            }
            25 -> {
                val stampedA = o as q6.c_2
                val stampedB = t as q6.c_2
                // When t6.a_2.b reports true for r6.c_2, the items count as equal without being
                // read.
                if (t6.a_2.b(r6.c_2::class.java)) return 0
                try {
                    // A null g sorts first and two nulls are equal; non-null values order
                    // descending because timeB is the receiver.
                    if (stampedA.g == null) return if (stampedB.g == null) 0 else -1
                    if (stampedB.g == null) return 1
                    val timeA = stampedA.g!!
                    val timeB = stampedB.g!!
                    val compareResult = timeB.compareTo(timeA)
                    return compareResult
                } catch (t: Throwable) {
                    // Any Throwable goes to t6.a_2.a along with r6.c_2, and the pair counts as
                    // equal.
                    t6.a_2.a(r6.c_2::class.java, t)
                }
                return 0
            }
            26 -> {
                // Same order as kind 25 without the t6.a_2 check or exception handling; a null g
                // on only the second item returns 1 through the elvis.
                val p1 = o as q6.c_2
                val p2 = t as q6.c_2
                val f1 = p1.g
                // When both g are null they count as equal.
                if (f1 == null) return if (p2.g == null) 0 else -1
                val f2 = p2.g ?: return 1
                return f2.compareTo(f1)
            }
            27 -> {
                val v1 = o as u1.H_2
                val v2 = t as u1.H_2
                val v1Depth = v1.D0.r.F0
                val v2Depth = v2.D0.r.F0
                // The lower D0.r.F0 comes first; equal values fall back to u().
                if (v1Depth != v2Depth) return v1Depth.compareTo(v2Depth)
                return v1.u().compareTo(v2.u())
            }
        }

        // Reached by any unmatched kind, including negative ones: a null c sorts first, two nulls
        // are equal, and non-null values order descending because scopeDepth is the receiver.
        val capturedByteArray = o as u6.a_2
        val b = t as u6.a_2

        val capturedDepth = capturedByteArray.c ?: return if (b.c == null) 0 else -1
        val scopeDepth = b.c ?: return 1
        return scopeDepth.compareTo(capturedDepth)
    }
}
