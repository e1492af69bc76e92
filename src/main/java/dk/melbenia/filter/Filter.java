package dk.melbenia.filter;

/**
 * The type that every filter shares.
 */
public interface Filter {
}
