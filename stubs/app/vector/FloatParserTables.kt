// Stands in for the tables of Compose UI's FastFloatParser (used by the path-data parser merged into
// app/signin): POWERS_OF_TEN holds 1e0..1e10; MANTISSA_TABLE[q + 325] the 64 leading bits of 10^q
// (normalised so the top bit is set, truncated) for q in -325..308.
package app.vector

import java.math.BigInteger

object FloatParserTables {
    @JvmField
    val POWERS_OF_TEN = FloatArray(11) { i -> Math.pow(10.0, i.toDouble()).toFloat() }

    @JvmField
    val MANTISSA_TABLE = LongArray(325 + 309) { i -> leading64(i - 325) }

    private fun leading64(q: Int): Long {
        val five = BigInteger.valueOf(5)
        return if (q >= 0) {
            val p = five.pow(q)
            val shift = p.bitLength() - 64
            (if (shift >= 0) p.shiftRight(shift) else p.shiftLeft(-shift)).toLong()
        } else {
            val d = five.pow(-q)
            // 2^k / 5^-q with k chosen so that the quotient has 64 bits.
            BigInteger.ONE.shiftLeft(d.bitLength() + 63).divide(d).toLong()
        }
    }
}
