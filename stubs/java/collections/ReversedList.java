package collections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/* Stands for the read-only reversed view that kotlin.collections.CollectionsKt.asReversed returns; its iterator is
 * an iterators.ReversedIterator over a ListIterator of the list. */
public final class ReversedList extends AbstractList {
    private final List delegate;

    public ReversedList(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return this.delegate.get(this.delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public Iterator iterator() {
        return new iterators.ReversedIterator(this.delegate.listIterator(this.delegate.size()));
    }
}
