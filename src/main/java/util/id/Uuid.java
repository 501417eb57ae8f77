/*
 * Immutable 128-bit identifier stored as two longs. Equality compares both halves, hashCode folds
 * them into one int, and toString renders the 36-character hyphenated hex form.
 */
package util.id;

import app.settings.base.Encodings;

import hex.HexWriter;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Companion Companion = new Companion();
    public static final class Companion {
    }
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;
    public Uuid(long j, long j2) {
        this.mostSigBits = j;
        this.leastSigBits = j2;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }
    @Override
    public final int hashCode() {
        // The halves are XORed, then the low and high 32 bits of that result are XORed. For
        // mostSigBits 1 and leastSigBits 0, the hash is 1.
        long j = this.mostSigBits ^ this.leastSigBits;
        return (int) j ^ (int) (j >> 32);
    }
    @Override
    public final String toString() {
        // Canonical 8-4-4-4-12 hex form, written from the last group to the first
        byte[] bArr = new byte[36];
        long j2 = this.leastSigBits;
        HexWriter.writeHex(24, 6, j2, bArr);
        // 45 is the ASCII hyphen. Hyphens sit at indices 8, 13, 18 and 23, and the hex groups fill
        // the gaps between them.
        bArr[23] = 45;
        HexWriter.writeHex(19, 2, j2 >>> 48, bArr);
        bArr[18] = 45;
        long j = this.mostSigBits;
        HexWriter.writeHex(14, 2, j, bArr);
        bArr[13] = 45;
        HexWriter.writeHex(9, 2, j >>> 16, bArr);
        bArr[8] = 45;
        HexWriter.writeHex(0, 4, j >>> 32, bArr);
        return new String(bArr, Encodings.UTF_8);
    }
}
