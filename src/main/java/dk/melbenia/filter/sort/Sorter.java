/*
 * Keeps the entries as a fixed-size list over the varargs array; the tests expect translation to
 * reject more than one entry.
 */
package dk.melbenia.filter.sort;

import java.util.Arrays;
import java.util.List;

/**
 * The entries to sort on, in order.
 */
public class Sorter {

    private final List<SorterEntry> sorterEntries;

    public Sorter(SorterEntry... sorterEntries) {
        this.sorterEntries = Arrays.asList(sorterEntries);
    }

    public List<SorterEntry> getSorterEntries() {
        return sorterEntries;
    }
}
