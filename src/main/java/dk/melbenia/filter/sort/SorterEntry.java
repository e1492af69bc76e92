/*
 * Immutable pair of a property id and a direction, set in the constructor; the tests expect
 * Descending on "a" to give the sort object { "a" : -1}.
 */
package dk.melbenia.filter.sort;

/**
 * Sorts on one property in one direction.
 */
public class SorterEntry {

    private final String propertyId;
    private final SortDirection direction;

    public SorterEntry(String propertyId, SortDirection direction) {
        this.propertyId = propertyId;
        this.direction = direction;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public SortDirection getDirection() {
        return direction;
    }
}
