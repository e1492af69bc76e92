/*
 * Holds one comparison as three final fields set once in the constructor and read back through
 * getters. Nothing is checked, so null arguments are kept as given.
 */
package dk.melbenia.filter.core;

import dk.melbenia.filter.Filter;

/**
 * Compares a property with a value.
 */
public class CompareFilter implements Filter {

    private final String propertyId;
    private final CompareType compareType;
    /**
     * Any object type is accepted; the tests use integers and strings.
     */
    private final Object value;

    public CompareFilter(String propertyId, CompareType compareType, Object value) {
        this.propertyId = propertyId;
        this.compareType = compareType;
        this.value = value;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public CompareType getCompareType() {
        return compareType;
    }

    public Object getValue() {
        return value;
    }
}
