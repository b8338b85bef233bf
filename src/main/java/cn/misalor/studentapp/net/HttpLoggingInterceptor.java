package cn.misalor.studentapp.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each call through android.util.Log (debug level, tag "======", the tag HttpHelper checks
 * before adding this interceptor). At BODY it writes the request line, headers and body, then the
 * response code, time taken, headers and body. The response is peeked, not consumed, so the caller
 * still reads it in full. At NONE, the default, calls pass through unlogged.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "======";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Longer request bodies (uploads, files) are not printed; response bodies are cut here.
     */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    public enum Level {
        /**
         * Nothing is logged.
         */
        NONE,
        /**
         * Request and response lines, headers and bodies.
         */
        BODY
    }

    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Log.d(TAG, request.headers().toString());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            if (requestBody instanceof MultipartBody || requestBody.contentLength() > MAX_LOGGED_BODY) {
                Log.d(TAG, "(body of " + requestBody.contentLength() + " bytes not shown)");
            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Log.d(TAG, buffer.readString(charsetOf(requestBody.contentType())));
            }
        }
        Log.d(TAG, "--> END " + request.method());

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        Log.d(TAG, response.headers().toString());
        ResponseBody peeked = response.peekBody(MAX_LOGGED_BODY);
        Log.d(TAG, peeked.string());
        Log.d(TAG, "<-- END HTTP");
        return response;
    }

    private static Charset charsetOf(MediaType contentType) {
        Charset charset = contentType == null ? null : contentType.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
