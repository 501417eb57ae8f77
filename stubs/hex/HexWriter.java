package hex;

/** Invented name for the Kotlin stdlib's hex-formatting helper that kotlin.uuid.Uuid uses. */
public final class HexWriter {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    private HexWriter() {
    }

    /** Writes the low {@code byteCount} bytes of {@code value}, most significant first, as two lower-case hex digits each. */
    public static void writeHex(int offset, int byteCount, long value, byte[] out) {
        for (int i = 0; i < byteCount; i++) {
            int b = (int) (value >>> (8 * (byteCount - 1 - i))) & 0xff;
            out[offset + 2 * i] = DIGITS[b >>> 4];
            out[offset + 2 * i + 1] = DIGITS[b & 0xf];
        }
    }
}
