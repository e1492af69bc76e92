/*
 * Turns one filter type into criteria on a clause, reporting whether anything was added.
 */
package dk.melbenia.filter.mongodb.interpreters;

import dk.melbenia.filter.Filter;

import org.springframework.data.mongodb.core.query.Criteria;

public interface Interpreter<FILTERTYPE extends Filter> {
    
    boolean interpret(Criteria clause, FILTERTYPE filter);
}
