package D3;

import java.util.Iterator;
import java.util.List;

/* Stands for an R8-merged iterator class; kind 5 iterates over a List. */
public final class i_2 implements Iterator {
    private final Iterator iterator;

    public i_2(int kind, List list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
