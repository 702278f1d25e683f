/*
 * Sends one file to the server as a multipart form POST on a shared OkHttp client and reports the
 * result through the upFiletoImgUrl callback. PostFileup turns a path into a File and hands it to
 * postAddFileup, which builds the request and enqueues it on OkHttp's own threads. Both the
 * failure and the response callbacks end in answer, which posts the result to the main looper. A
 * result counts as a URL only when the reply has code 200 and a non-empty data string; every other
 * outcome gives the TIMEOUT text, so callers cannot tell the kinds of failure apart.
 */
package com.milevex.ldnydfuz.config;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file to the server ("api/upload", multipart part "file") and hands back the stored
 * file's URL, or "请求超时" when the upload fails. The answer arrives on the main thread.
 */
public class RetrofitUtil {
    /**
     * The same text is returned for network errors, bad replies and rejected uploads alike.
     */
    private static final String TIMEOUT = "请求超时";
    /**
     * One client for all uploads: 30 s to connect, and 60 s of write or read inactivity before the
     * call fails.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public interface upFiletoImgUrl {
        void ingUrl(String url);
    }

    public static void PostFileup(String path, upFiletoImgUrl listener) {
        postAddFileup(new File(path), listener);
    }

    public static void postAddFileup(File file, final upFiletoImgUrl listener) {
        // The MIME type is guessed from the file name's extension, e.g. "a.jpg" gives image/jpeg;
        // an unknown extension gives null, which falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody fileBody = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // SERVER_URL ends with '/', so plain concatenation produces a well-formed
        // ".../api/upload".
        Request request = new Request.Builder().url(AppConfig.SERVER_URL + "api/upload").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellations all end up here and yield
                // TIMEOUT.
                answer(listener, TIMEOUT);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as the failure text and is replaced only when the checks below pass.
                String url = TIMEOUT;
                try {
                    // A reply body that is not a JSON object throws here; the catch leaves url at
                    // TIMEOUT.
                    JSONObject json = new JSONObject(response.body().string());
                    String data = json.optString("data", "");
                    // E.g. code 200 with a non-empty data string yields that string; code 500, or
                    // code 200 with data missing or empty, keeps TIMEOUT.
                    if (json.optInt("code") == 200 && !data.equals("")) {
                        url = data;
                    }
                } catch (Exception e) {
                    // not the expected JSON: reported as a failed upload
                } finally {
                    // Runs whether or not parsing succeeded, so the response is closed on every
                    // path through this method.
                    response.close();
                }
                // Placed after the try block, so each response produces exactly one callback.
                answer(listener, url);
            }
        });
    }

    private static void answer(final upFiletoImgUrl listener, final String url) {
        // OkHttp runs callbacks on background threads; posting to the main looper lets the
        // listener touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Invoking a null listener throws here, on the main thread.
                listener.ingUrl(url);
            }
        });
    }
}
