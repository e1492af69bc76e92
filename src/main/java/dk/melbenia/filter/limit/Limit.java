package dk.melbenia.filter.limit;

/**
 * A page of results: skip offset entries, then return at most count.
 */
public class Limit {

    private final int offset;
    private final int count;

    /**
     * Offset becomes skip and count becomes limit, so (20, 10) gives entries 21 to 30.
     */
    public Limit(int offset, int count) {
        this.offset = offset;
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }
}
