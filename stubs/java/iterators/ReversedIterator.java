package iterators;

import java.util.Iterator;
import java.util.ListIterator;

/* Stands for the iterator of the reversed view (collections.ReversedList): steps the wrapped ListIterator back. */
public final class ReversedIterator implements Iterator {
    public final ListIterator delegate;

    public ReversedIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return this.delegate.previous();
    }
}
