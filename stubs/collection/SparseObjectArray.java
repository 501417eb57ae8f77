package collection;

/**
 * Stand-in for R8's name of androidx.collection.SparseArrayCompat, whose fields the loader code
 * writes directly (count, values, garbage); only the members it uses.
 */
public final class SparseObjectArray {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int count;
    public boolean garbage;

    /**
     * Ignores garbage; SparseArrayCompat compacts deleted entries before size() and valueAt().
     */
    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
