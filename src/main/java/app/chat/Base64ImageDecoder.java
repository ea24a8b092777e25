/*
 * Turns a base64 image into a bitmap as a suspendable task. e builds a fresh instance through l,
 * which copies payload and base64 and keeps the scope argument in sourceResult, then runs o. In o
 * the payload is checked, the image bounds are read without pixels, a power-of-two sample size is
 * chosen and the bytes are decoded again at that size. Any error, including a failed check or bad
 * base64, is caught, so o returns either the wrapped bitmap or null.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import kotlinx.serialization.json.JsonObject;

public final class Base64ImageDecoder extends a3.i_2 implements h3.e_2 {
    public final String base64;
    public final JsonObject payload;
    public Object sourceResult;

    public Base64ImageDecoder(JsonObject payload, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.payload = payload;
        this.base64 = str;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((Base64ImageDecoder) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        Base64ImageDecoder decoder = new Base64ImageDecoder(this.payload, this.base64, continuation);
        decoder.sourceResult = obj;
        return decoder;
    }

    @Override
    public final Object o(Object obj) {
        Object result;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.sourceResult;
        JsonObject payload = this.payload;
        String str = this.base64;
        try {
            // A payload rejected by JsonArrays.isValidImageItem throws here and, like every error
            // in this block, ends as a null result.
            if (!JsonArrays.isValidImageItem(payload)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            byte[] bytes = Base64.decode(str, 0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This is a bounds-only pass that fills just outWidth and outHeight; a size of zero or
            // less means the bytes are not a decodable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Halve the sample size until both sides fit within 2048 px
            int sampleSize = 1;
            // Example: a 5000x3000 image tries 1, then 2, then 4, where 1250x750 fits, so it
            // decodes at a quarter of each side.
            while (options.outWidth / sampleSize > 2048 || options.outHeight / sampleSize > 2048) {
                sampleSize *= 2;
            }
            int length = bytes.length;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, options2);
            // decodeByteArray can still return null here, which also gives a null result.
            result = bitmap != null ? new Z.g_2(bitmap) : null;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        Object value = result instanceof kotlin.Result.Failure ? null : result;
        return value;
    }
}
