/*
 * Checks the MongoDB translator by comparing the string form of the returned query, sort and
 * fields objects with expected text, so the exact spacing of the output matters. Two helpers call
 * the four-argument translate with only a filter or only a sorter set, and the five-argument form
 * adds a field list.
 */
package dk.melbenia.filter.mongodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dk.melbenia.filter.Filter;
import dk.melbenia.filter.core.AndFilter;
import dk.melbenia.filter.core.CompareFilter;
import dk.melbenia.filter.core.CompareType;
import dk.melbenia.filter.core.NotFilter;
import dk.melbenia.filter.core.OrFilter;
import dk.melbenia.filter.limit.Limit;
import dk.melbenia.filter.sort.SortDirection;
import dk.melbenia.filter.sort.Sorter;
import dk.melbenia.filter.sort.SorterEntry;

import org.junit.Test;
import org.springframework.data.mongodb.core.query.Query;

public class FilterTranslatorForMongoDbTest {

    /**
     * Only the filter is set, so the rendered query object reflects that filter alone.
     */
    private static String query(Filter filter) {
        return FilterTranslatorForMongoDb.translate(Object.class, filter, null, null).getQueryObject().toString();
    }

    /**
     * Builds a Sorter over the given entries with no filter or limit; callers read getSortObject.
     */
    private static Query sorted(SorterEntry... entries) {
        return FilterTranslatorForMongoDb.translate(Object.class, null, new Sorter(entries), null);
    }

    @Test
    public void compareTypesGiveTheirOperators() {
        // Equals yields the bare value rather than an operator document, while each of the other
        // four wraps the value in one comparison operator.
        assertEquals("{ \"x\" : 1}", query(new CompareFilter("x", CompareType.Equals, 1)));
        assertEquals("{ \"x\" : { \"$gte\" : 1}}", query(new CompareFilter("x", CompareType.GreaterOrEqual, 1)));
        assertEquals("{ \"x\" : { \"$gt\" : 1}}", query(new CompareFilter("x", CompareType.GreaterThan, 1)));
        assertEquals("{ \"x\" : { \"$lte\" : 1}}", query(new CompareFilter("x", CompareType.LessOrEqual, 1)));
        assertEquals("{ \"x\" : { \"$lt\" : 1}}", query(new CompareFilter("x", CompareType.LessThan, 1)));
    }

    @Test
    public void andNestedInOr() {
        Filter filter = new OrFilter(new CompareFilter("a", CompareType.Equals, 1),
                new AndFilter(new CompareFilter("b", CompareType.GreaterThan, 2), new CompareFilter("c", CompareType.LessThan, 3)));
        // Child order and nesting are both kept, so the inner And becomes its own $and array
        // inside the $or array.
        assertEquals("{ \"$or\" : [ { \"a\" : 1} , { \"$and\" : [ { \"b\" : { \"$gt\" : 2}} , { \"c\" : { \"$lt\" : 3}}]}]}", query(filter));
    }

    @Test
    public void sortsOnOneEntryAndRefusesMore() {
        assertEquals("{ \"a\" : 1}", sorted(new SorterEntry("a", SortDirection.Ascending)).getSortObject().toString());
        assertEquals("{ \"a\" : -1}", sorted(new SorterEntry("a", SortDirection.Descending)).getSortObject().toString());
        // Two entries must raise IllegalArgumentException; reaching the next line means the call
        // returned, which fails the test.
        try {
            sorted(new SorterEntry("a", SortDirection.Ascending), new SorterEntry("b", SortDirection.Ascending));
            throw new AssertionError("two sorter entries were accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void limitGivesSkipAndLimit() {
        // The offset becomes the skip and the count becomes the limit, with no filter or sort set.
        Query q = FilterTranslatorForMongoDb.translate(Object.class, null, null, new Limit(20, 10));
        assertEquals(20, q.getSkip());
        assertEquals(10, q.getLimit());
    }

    @Test
    public void fieldsAreIncludedAndNullIncludesAll() {
        // Each listed field is included with 1, in the given order.
        Query q = FilterTranslatorForMongoDb.translate(new String[]{"a", "b"}, Object.class, null, null, null);
        assertEquals("{ \"a\" : 1 , \"b\" : 1}", q.getFieldsObject().toString());

        // With every input null, the query object is empty and both the fields and sort objects
        // stay null.
        q = FilterTranslatorForMongoDb.translate(Object.class, null, null, null);
        assertEquals("{ }", q.getQueryObject().toString());
        assertNull(q.getFieldsObject());
        assertNull(q.getSortObject());
    }

    @Test
    public void notNegatesTheWrappedFilter() {
        Filter age = new CompareFilter("age", CompareType.GreaterThan, 5);
        Filter name = new CompareFilter("name", CompareType.Equals, "bo");
        // Not is expressed as $nor over a one-element array, and this also holds for a compound
        // child such as the And below.
        assertEquals("{ \"$nor\" : [ { \"age\" : { \"$gt\" : 5}}]}", query(new NotFilter(age)));
        assertEquals("{ \"$nor\" : [ { \"$and\" : [ { \"age\" : { \"$gt\" : 5}} , { \"name\" : \"bo\"}]}]}",
                query(new NotFilter(new AndFilter(age, name))));
    }

    @Test
    public void emptyAndOrBuildNothing() {
        // An And with no children, even when nested in an Or, adds no condition and leaves the
        // query empty.
        assertEquals("{ }", query(new AndFilter()));
        assertEquals("{ }", query(new OrFilter(new AndFilter())));
    }
}
