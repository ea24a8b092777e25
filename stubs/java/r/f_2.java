package r;

/**
 * Stand-in for Compose's LazyListScope (minified name): b = items(count, key, contentType, itemContent), a = item(content); the scope is compose.standin.Ui.LazyScope.
 */
public interface f_2 {
    void b(int count, Object key, Object contentType, Object itemContent);

    void item(Object key, Object content);

    static void a(f_2 scope, Object content) {
        scope.item(null, content);
    }
}
