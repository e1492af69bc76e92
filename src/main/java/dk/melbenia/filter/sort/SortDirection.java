/*
 * Sort order of a SorterEntry; the tests expect Ascending as 1 and Descending as -1.
 */
package dk.melbenia.filter.sort;

public enum SortDirection {
    Ascending, Descending
}
