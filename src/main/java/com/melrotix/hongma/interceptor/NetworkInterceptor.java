package com.melrotix.hongma.interceptor;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Rebuilds every POST so its body goes out with the application/json media type. Other methods
 * pass through unchanged.
 */
public class NetworkInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json");

    private Gson mGson = new Gson();
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.method().equals("POST")) {
            RequestBody oldBody;
            String body = "";
            // A non-form body is copied, read fully into memory as UTF-8 text. A form body's fields
            // go out as one JSON object. Without a body, body stays as the empty string.
            if ((oldBody = request.body()) != null && !(oldBody instanceof FormBody)) {

                Buffer buffer = new Buffer();
                oldBody.writeTo(buffer);
                body = buffer.readUtf8();

            } else if (oldBody != null) {
                FormBody form = (FormBody) oldBody;
                Map<String, String> fields = new LinkedHashMap<>();
                for (int i = 0; i < form.size(); i++) {
                    fields.put(form.name(i), form.value(i));
                }
                body = mGson.toJson(fields);
            }
            request = request.newBuilder().post(RequestBody.create(JSON, body)).build();
        }
        return chain.proceed(request);
    }
}
