/*
 * Checks the request helper's callback contract through the app's Post classes against the test
 * server. record wraps an AsyCallBack that appends one line per call to calls, in call order, with
 * the parsed result reduced by the given function. Each test executes Posts, lets idle run the
 * queued work, then compares the whole list. So success followed by end, or fail followed by end,
 * is part of what is checked.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenrilio.helper.http.AsyCallBack;
import com.google.gson.JsonObject;
import com.lc.optimalproduct.conn.AddCarPost;
import com.lc.optimalproduct.conn.CarNumberPost;
import com.lc.optimalproduct.conn.CheckUpdateShowPost;
import com.lc.optimalproduct.conn.UploadImgPost;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** Issue 3: the request rules of the helper framework, through the app's own Posts. */
public class FrameworkTest extends AppCase {
    /**
     * Shared by every callback of one test; each test gets a new instance, so the list starts
     * empty.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> AsyCallBack<T> record(Function<T, Object> result) {
        return new AsyCallBack<T>() {
            @Override
            public void onSuccess(String toast, int type, Object o, T t) {
                // A blank toast shows as two spaces between "success" and the type.
                calls.add("success " + toast + " " + type + " " + o + " " + result.apply(t));
            }

            @Override
            public void onFail(String toast, int type) {
                calls.add("fail " + type);
            }

            @Override
            public void onEnd(String toast, int type, Object o) {
                calls.add("end " + type + " " + o);
            }
        };
    }

    // a Post's public fields reach the server; its parser's result reaches onSuccess with the type and object given, then onEnd
    @Test
    public void fieldsReachTheServerAndTheResultComesBack() {
        AddCarPost add = new AddCarPost(record(r -> r.code));
        add.uid = UID;
        add.gid = 3;
        add.goods_attr_id = 32;
        add.num = 2;
        // The type 7 and object "tag" given here come back unchanged in both callbacks;
        // execute(false) later gives type 0 and a null object.
        add.execute(BaseApplication.INSTANCE, 7, "tag");
        idle();
        CarNumberPost count = new CarNumberPost(record(r -> r.data.cart_num));
        count.uid = UID;
        count.execute(false);
        idle();
        // The cart count is 3: the seeded line's 1 plus the 2 just added.
        assertEquals(Arrays.asList("success 加入购物车成功 7 tag 0", "end 7 tag", "success  0 null 3", "end 0 null"), calls);
    }

    // a GET comes back parsed; a File field goes up as a file
    @Test
    public void getAndUpload() throws Exception {
        // Sets the stored config that the GET answers with, so status comes back 0.
        this.<JsonObject>store("cfg").addProperty("update_status", 0);
        new CheckUpdateShowPost(record(r -> r.data.status)).execute(false);
        idle();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        UploadImgPost upload = new UploadImgPost(record(r -> r.data));
        upload.file = photo;
        upload.execute(false);
        idle();
        assertEquals(Arrays.asList("success  0 null 0", "end 0 null"), calls.subList(0, 2));
        // The upload's result is a path on the test server, and fetching it must return the same
        // three bytes.
        String path = calls.get(2).replaceFirst("success  0 null ", "");
        assertArrayEquals(new byte[]{1, 2, 3}, new URL(server.address() + path).openStream().readAllBytes());
    }

    // a failure, the server down or an answer that isn't JSON, reaches onFail, then onEnd
    @Test
    public void failureReachesOnFail() throws Exception {
        // With the server stopped, the first request cannot connect; the second gets a 200 answer
        // that is not JSON. Each ends in fail, then end, with its own type.
        server.stop();
        new AddCarPost(record(r -> r.code)).execute(false, 5);
        idle();
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bad.createContext("/", ex -> {
            // Length 4 matches the four bytes of "oops".
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("oops".getBytes());
            ex.close();
        });
        bad.start();
        // Points the later Post at the bad server's port.
        System.setProperty("optimalproduct.server", "http://127.0.0.1:" + bad.getAddress().getPort());
        new AddCarPost(record(r -> r.code)).execute(false, 6);
        idle();
        bad.stop(0);
        assertEquals(Arrays.asList("fail 5", "end 5 null", "fail 6", "end 6 null"), calls);
    }
}
