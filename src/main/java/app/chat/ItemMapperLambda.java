/*
 * Two-argument functions selected by kind. Cases 5 and 6 are fold steps that carry an accumulator
 * in the first argument and the next coroutine context element in the second. The others extract
 * an item's id, add a context element, count, pass a Boolean through or cast to ThreadState.
 */
package app.chat;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import threads.ThreadState;

public final class ItemMapperLambda implements Function2 {
    public final int kind;

    public ItemMapperLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // Ignores the first argument and maps the StudioObject in the second to its
                    // id.
                    StudioObject item = (StudioObject) o1;
                    return item.id;
                }
            case 1:
                return (Boolean) o;
            case 2:
                return ((CoroutineContext) o).plus((Element) o1);
            case 3:
                return ((CoroutineContext) o).plus((Element) o1);
            case 4:
                {
                    // Adds one to the running count, e.g. 3 becomes 4.
                    int count = (Integer) o;
                    return count + 1;
                }
            case 5:
                {
                    Element element = (Element) o1;
                    if (element instanceof ThreadContextElement) {
                        Integer integer;
                        if (o instanceof Integer) {
                            integer = (Integer) o;
                        } else {
                            integer = null;
                        }
                        int count;
                        if (integer != null) {
                            count = integer;
                        } else {
                            count = 1;
                        }
                        // Counts ThreadContextElements. A zero count is replaced by the element
                        // itself, and a non-Integer accumulator, such as that stored element,
                        // counts as 1, so a second element yields 2. Other element types leave the
                        // accumulator unchanged.
                        if (count == 0) {
                            o = element;
                        } else {
                            o = count + 1;
                        }
                    }
                    return o;
                }
            case 6:
                {
                    ThreadContextElement found = (ThreadContextElement) o;
                    Element element = (Element) o1;
                    // Keeps the first ThreadContextElement seen; once found is non-null, later
                    // elements are ignored.
                    if (found == null) {
                        if (element instanceof ThreadContextElement) {
                            found = (ThreadContextElement) element;
                        } else {
                            found = null;
                        }
                    }
                    return found;
                }
            default:
                return (ThreadState) o;
        }
    }
}
