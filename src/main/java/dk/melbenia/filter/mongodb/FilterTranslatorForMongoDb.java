package dk.melbenia.filter.mongodb;

import dk.melbenia.filter.Filter;
import dk.melbenia.filter.core.AndFilter;
import dk.melbenia.filter.core.CompareFilter;
import dk.melbenia.filter.core.NotFilter;
import dk.melbenia.filter.core.OrFilter;
import dk.melbenia.filter.limit.Limit;
import dk.melbenia.filter.mongodb.interpreters.CompareFilterInterpreter;
import dk.melbenia.filter.mongodb.interpreters.Interpreter;
import dk.melbenia.filter.sort.SortDirection;
import dk.melbenia.filter.sort.Sorter;
import dk.melbenia.filter.sort.SorterEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Order;
import org.springframework.data.mongodb.core.query.Query;

/**
 * Class responsible for translating Filter, Sorter and Limit to the mongodb Query-object.
 */
public class FilterTranslatorForMongoDb {

    /**
     * Keyed by the exact filter class, since lookups use getClass(); a subclass of a registered
     * type is not matched here.
     */
    private static final Map<Class<? extends Filter>, Interpreter<? extends Filter>> interpreterMap = new HashMap<Class<? extends Filter>, Interpreter<? extends Filter>>();

    static {
        interpreterMap.put(CompareFilter.class, new CompareFilterInterpreter());
    }

    /**
     * Same as the full overload with fields set to null, so all fields are returned.
     */
    public static Query translate(Class entityClass, Filter filter, Sorter sorter, Limit limit) {
        return translate(null, entityClass, filter, sorter, limit);
    }

    /**
     * Translates the given filter, sorter and limit to a query for mongodb.
     *
     * @param fields        An array of the fields that should be included. Use null for including all.
     * @param entityClass   The entity class to translate to a query for.
     * @param filter        The filter to translate.
     * @param sorter        The sorter to translate.
     * @param limit         The limit to translate.
     *
     * @return A query that can be used with mongodb.
     */
    public static Query translate(String[] fields, Class entityClass, Filter filter, Sorter sorter, Limit limit) {
        Query q = new Query();
        // A null array adds no projection, so all fields come back.
        if (fields != null) {
            for (String field : fields) {
                q.fields().include(field);
            }
        }
        Criteria c = new Criteria();
        // The result is ignored: a null or untranslatable filter still leaves this empty Criteria
        // added to the query.
        buildCriteria(c, filter);
        q.addCriteria(c);

        // A null or empty sorter leaves the query unsorted; only one entry is accepted.
        if (sorter != null && !sorter.getSorterEntries().isEmpty()) {
            if (sorter.getSorterEntries().size() > 1) {
                throw new IllegalArgumentException("One a single sorter element is supported by this translator.");
            } else {
                SorterEntry entry = sorter.getSorterEntries().get(0);
                // Any direction other than Ascending maps to descending.
                q.sort().on(entry.getPropertyId(), entry.getDirection() == SortDirection.Ascending ? Order.ASCENDING : Order.DESCENDING);
            }
        }

        // Offset and count are always applied together.
        if (limit != null) {
            q.skip(limit.getOffset());
            q.limit(limit.getCount());
        }

        return q;
    }

    /**
     * Build a query from the filter.
     *
     * @param clause The clause to build on
     * @param filter The filter to build criteria for.
     *
     * @return True if anything was built.
     */
    private static boolean buildCriteria(Criteria clause, Filter filter) {
        if (filter == null) {
            return false;
        }

        // A registered interpreter wins over the And/Or/Not handling below.
        Interpreter interpreter = interpreterMap.get(filter.getClass());
        if (interpreter != null) {
            return interpreter.interpret(clause, filter);
        }

        if (filter instanceof AndFilter) {
            //Nested AND or any combination.
            AndFilter andFilter = (AndFilter) filter;
            List<Criteria> criterias = new ArrayList<Criteria>();
            boolean hasAddedFilter = false;

            for (Filter currentFilter : andFilter.getFilters()) {
                // Each child builds into its own Criteria so sibling keys stay separate; children
                // that built nothing are dropped.
                Criteria c = new Criteria();
                boolean statementAppended = buildCriteria(c, currentFilter);
                if (statementAppended) {
                    criterias.add(c);
                    hasAddedFilter = true;
                }
            }

            if (hasAddedFilter) {
                clause.andOperator(criterias.toArray(new Criteria[0]));
            }
            // True only if at least one child contributed.
            return hasAddedFilter;
        } else if (filter instanceof OrFilter) {
            //Nested OR or any combination.
            OrFilter orFilter = (OrFilter) filter;
            List<Criteria> criterias = new ArrayList<Criteria>();
            boolean hasAddedFilter = false;

            for (Filter currentFilter : orFilter.getFilters()) {
                Criteria c = new Criteria();
                boolean statementAppended = buildCriteria(c, currentFilter);
                if (statementAppended) {
                    criterias.add(c);
                    hasAddedFilter = true;
                }
            }

            if (hasAddedFilter) {
                clause.orOperator(criterias.toArray(new Criteria[0]));
            }
            return hasAddedFilter;
        } else if (filter instanceof NotFilter) {
            NotFilter notFilter = (NotFilter) filter;
            // The wrapped filter builds into its own Criteria; a $nor of that single entry negates it.
            Criteria c = new Criteria();
            boolean statementAppended = buildCriteria(c, notFilter.getFilterElement());
            if (statementAppended) {
                clause.norOperator(c);
            }
            return statementAppended;
        }

        // Unknown filter types add nothing and report false, so an enclosing And or Or skips them.
        return false;
    }
}
