package t3;

import kotlinx.coroutines.internal.Segment;

/* Stands for kotlinx.coroutines.Waiter under its minified name: a = invokeOnCancellation(segment, index). */
public interface y0_2 {
    void a(Segment segment, int index);
}
