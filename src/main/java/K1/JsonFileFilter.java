/*
 * Accepts only regular files, and only when q3.v_2.f0 accepts the name with a false flag and
 * ".json". Directories and other non-files are rejected before the name is examined.
 */
package K1;

import java.io.File;
import java.io.FileFilter;

public final class JsonFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File pathname) {
        boolean z;
        if (pathname.isFile()) {
            String name = pathname.getName();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (q3.v_2.f0(name, false, ".json")) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }
}
