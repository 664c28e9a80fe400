/*
 * Value type for one search hit. All three fields are final and are set only in the constructor,
 * and lines is stored exactly as passed.
 */
package search;

import app.sentence.Subtitle;

import java.util.List;

/**
 * One record found by the search page: the query it was found for, the record, and the lines it
 * shows (its matching lines, or its first line when only its name matches).
 */
public final class SearchResult {
    public final String query;
    public final Subtitle subtitle;
    public final List<String> lines;

    public SearchResult(String query, Subtitle subtitle, List<String> lines) {
        this.query = query;
        this.subtitle = subtitle;
        this.lines = lines;
    }
}
