package dk.melbenia.filter.core;

import dk.melbenia.filter.Filter;

import java.util.Arrays;
import java.util.List;

/**
 * Matches when any of its child filters match.
 */
public class OrFilter implements Filter {

    private final List<Filter> filters;

    /**
     * Arrays.asList gives a fixed-size list backed by the argument array.
     */
    public OrFilter(Filter... filters) {
        this.filters = Arrays.asList(filters);
    }

    public List<Filter> getFilters() {
        return filters;
    }
}
