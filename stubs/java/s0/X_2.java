package s0;

/**
 * Stand-in for Compose's UriHandler (minified name): a = openUri, which starts an ACTION_VIEW activity.
 */
public class X_2 {
    private final android.content.Context context;

    public X_2(android.content.Context context) {
        this.context = context;
    }

    public void a(String uri) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
