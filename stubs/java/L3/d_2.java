package L3;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/* Stands for okhttp3.Callback under its minified name: f = onFailure, n = onResponse. */
public interface d_2 extends Callback {
    void f(Call call, IOException e);

    void n(Call call, Response response);

    @Override
    default void onFailure(Call call, IOException e) {
        f(call, e);
    }

    @Override
    default void onResponse(Call call, Response response) {
        n(call, response);
    }
}
