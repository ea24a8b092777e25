/*
 * Waits one frame, then jumps the list to its last item, scrolls further by a fixed offset and
 * sets loadingFlag; an empty list only sets the flag.
 */
package app.chat

import kotlin.coroutines.coroutineContext
import lazylist.ListState
import runtime.ComposerOps
import runtime.MutableValue
import scroll.ScrollActions

class AutoLoadChecker(
    private val view: ListState,
    private val loadingFlag: MutableValue<Boolean>
) {
    suspend operator fun invoke() {
        val lastIndex = view.layoutInfo.visibleItems.lastOrNull()?.index
        val needsMore = lastIndex == null || lastIndex >= view.layoutInfo.totalItems - 2
        // Skips only when already loading and the view is not near the end; with 20 items, a last
        // visible index of 18 counts as near, as does having no visible item.
        if (loadingFlag.value && !needsMore) return

        val frameClock = ComposerOps.frameClock(coroutineContext)
        frameClock.awaitFrame { }

        if (view.layoutInfo.totalItems <= 0) {
            loadingFlag.value = true
            return
        }
        val targetIndex = view.layoutInfo.totalItems - 1
        view.scrollToIndex(targetIndex)
        ScrollActions.scrollBy(view, 100000f)
        loadingFlag.value = true
    }
}
