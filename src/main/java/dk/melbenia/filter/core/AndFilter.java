package dk.melbenia.filter.core;

import dk.melbenia.filter.Filter;

import java.util.Arrays;
import java.util.List;

/**
 * Matches when all of its child filters match.
 */
public class AndFilter implements Filter {

    private final List<Filter> filters;

    /**
     * With no arguments the list is empty, and the translator then builds an empty query.
     */
    public AndFilter(Filter... filters) {
        this.filters = Arrays.asList(filters);
    }

    public List<Filter> getFilters() {
        return filters;
    }
}
