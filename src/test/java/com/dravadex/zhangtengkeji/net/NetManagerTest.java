/*
 * Runs NetManager against a local ApiServer started by Jobs.serve, in two rounds on one NetManager
 * instance. The first round goes through the live server and checks what the route handler
 * received, the reply body and the thread the subscriber ran on. The second round stops the
 * server, changes only the token and repeats the same call, expecting the body saved from the
 * first round.
 */
package com.dravadex.zhangtengkeji.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.dravadex.zhangtengkeji.Jobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    /**
     * A POST carries the request's JSON to the server and its reply comes back on the main thread;
     * when the server is gone the cached reply is read, under a key that leaves the token out.
     */
    @Test
    public void aReplyComesBackOnTheMainThreadAndFromTheCacheWhenTheServerIsGone() throws Exception {
        ApiServer server = Jobs.serve();
        // One-element arrays let the lambdas, which can only capture effectively final locals,
        // hand values back to the test thread.
        JsonObject[] received = new JsonObject[1];
        server.route("test/echo", call -> {
            received[0] = call.params;
            return call.str("word");
        });
        NetManager net = new NetManager(RuntimeEnvironment.getApplication());
        JsonObject params = new JsonObject();
        params.addProperty("word", "你好");
        params.addProperty("token", "first");
        String[] body = new String[1];
        Thread[] thread = new Thread[1];
        net.getApiDataFirstNet("test/echo", params).subscribe(reply -> {
            body[0] = reply.body();
            thread[0] = Thread.currentThread();
        });
        // Delivery is asynchronous, so the assertions may run only after the subscriber has filled
        // in the body.
        Jobs.waitFor(() -> body[0] != null);
        assertEquals("first", received[0].get("token").getAsString());
        // The expected body is the reply envelope, with flag 0 and the echoed word as data.
        assertEquals("{\"flag\":0,\"msg\":\"成功\",\"data\":\"你好\"}", body[0]);
        assertSame(Looper.getMainLooper().getThread(), thread[0]);

        server.stop();
        // Only the token differs from the first call, so a cache key that included it would miss
        // and the call would fail.
        params.addProperty("token", "second");
        String[] cached = new String[1];
        // The error handler also writes a value, so a failure ends the wait and then fails the
        // assertion instead of hanging.
        net.getApiDataFirstNet("test/echo", params).subscribe(reply -> cached[0] = reply.body(), error -> cached[0] = "failed");
        Jobs.waitFor(() -> cached[0] != null);
        assertEquals(body[0], cached[0]);
    }
}
