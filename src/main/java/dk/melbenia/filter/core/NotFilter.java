package dk.melbenia.filter.core;

import dk.melbenia.filter.Filter;

/**
 * Matches when the wrapped filter does not.
 */
public class NotFilter implements Filter {

    private final Filter filterElement;

    /**
     * Translated as $nor over a one-element list holding the wrapped filter.
     */
    public NotFilter(Filter filterElement) {
        this.filterElement = filterElement;
    }

    public Filter getFilterElement() {
        return filterElement;
    }
}
