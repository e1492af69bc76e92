package dk.melbenia.filter.core;

/**
 * How a CompareFilter compares its property with its value.
 */
public enum CompareType {
    /**
     * In the tests these become a plain match, then $gte, $gt, $lte and $lt.
     */
    Equals, GreaterOrEqual, GreaterThan, LessOrEqual, LessThan
}
