package app.segment;

/**
 * Finds segment boundaries around an offset; -1 means there is none.
 */
public interface SegmentFinder {
    int previousBoundary(int offset);

    int nextBoundary(int offset);

    int nextNonSpace(int offset);

    int previousNonSpace(int offset);
}
