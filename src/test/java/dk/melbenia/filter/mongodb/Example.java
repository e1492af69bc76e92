/*
 * Builds a compound filter, a one-entry sorter and a limit. Passes them with a field list to the
 * five-argument translate, then prints the resulting query with its skip and limit.
 */
package dk.melbenia.filter.mongodb;

import dk.melbenia.filter.core.AndFilter;
import dk.melbenia.filter.core.CompareFilter;
import dk.melbenia.filter.core.CompareType;
import dk.melbenia.filter.limit.Limit;
import dk.melbenia.filter.sort.SortDirection;
import dk.melbenia.filter.sort.Sorter;
import dk.melbenia.filter.sort.SorterEntry;

import org.springframework.data.mongodb.core.query.Query;

/**
 * Translates an And of two compare filters, sorted and paged, and prints the query.
 */
public class Example {

    public static void main(String[] args) {
        // Only name and age are selected, and the filter keeps entries aged 18 or more in Aarhus,
        // sorted by name. Limit(20, 10) skips 20 and returns at most 10, which is the third page
        // of ten.
        Query q = FilterTranslatorForMongoDb.translate(new String[]{"name", "age"}, Object.class,
                new AndFilter(new CompareFilter("age", CompareType.GreaterOrEqual, 18),
                        new CompareFilter("city", CompareType.Equals, "Aarhus")),
                new Sorter(new SorterEntry("name", SortDirection.Ascending)),
                new Limit(20, 10));
        // Skip and limit are read back from the query to show the paging taken from the Limit.
        System.out.println(q + ", skip: " + q.getSkip() + ", limit: " + q.getLimit());
    }
}
