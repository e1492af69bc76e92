/*
 * Turns one comparison filter into a MongoDB condition on its property, choosing the operator from
 * the compare type.
 */
package dk.melbenia.filter.mongodb.interpreters;

import dk.melbenia.filter.core.CompareFilter;

import org.springframework.data.mongodb.core.query.Criteria;

public class CompareFilterInterpreter implements Interpreter<CompareFilter> {

    @Override
    public boolean interpret(Criteria clause, CompareFilter filter) {
        // Chains a new criterion keyed by the property onto the given clause; the switch then sets
        // its operator.
        Criteria c = clause.and(filter.getPropertyId());

        switch (filter.getCompareType()) {
            case Equals:
                c.is(filter.getValue());
                break;
            case GreaterOrEqual:
                c.gte(filter.getValue());
                break;
            case GreaterThan:
                c.gt(filter.getValue());
                break;
            case LessOrEqual:
                c.lte(filter.getValue());
                break;
            case LessThan:
                c.lt(filter.getValue());
                break;
        }
        // Returning true makes callers count this filter as built.
        return true;
    }
}
