/*
 * Sends requests through an OkHttpClient whose first interceptor is NetworkInterceptor and whose
 * second records the request it receives and answers with an empty 200. The test therefore sees
 * exactly what NetworkInterceptor passes down the chain, with no network involved. It checks three
 * things: a text/plain POST leaves as application/json with its content unchanged, form fields
 * become a JSON object of string values, and a GET stays a GET.
 */
package com.melrotix.hongma.interceptor;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkInterceptorTest {

    /**
     * Overwritten on every call by the capturing interceptor, so it holds the request as it left
     * NetworkInterceptor on the latest send.
     */
    private Request sent;

    /**
     * Interceptors run in the order they are added, which is why the capture sees the request
     * after NetworkInterceptor has rewritten it.
     */
    private Request send(Request request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        // execute is synchronous, so sent is filled in by the time it returns. close releases the
        // empty response.
        client.newCall(request).execute().close();
        return sent;
    }

    /**
     * Only for requests that carry a body, because a GET has none to write.
     */
    private static String body(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void postBodiesGoOutAsJsonAndFormFieldsBecomeAJsonObject() throws Exception {
        Request json = send(new Request.Builder().url("http://localhost/a")
                .post(RequestBody.create(MediaType.parse("text/plain"), "{\"a\":1}")).build());
        assertEquals("application", json.body().contentType().type());
        assertEquals("json", json.body().contentType().subtype());
        assertEquals("{\"a\":1}", body(json));

        Request form = send(new Request.Builder().url("http://localhost/a")
                .post(new FormBody.Builder().add("a", "1").add("b", "x y").build()).build());
        // The values come out as JSON strings, with the space in x y kept as a plain space rather
        // than form-encoded.
        assertEquals("{\"a\":\"1\",\"b\":\"x y\"}", body(form));

        Request get = send(new Request.Builder().url("http://localhost/a?x=1").build());
        assertEquals("GET", get.method());
    }
}
