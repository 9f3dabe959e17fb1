package com.quarelia.app.yizhi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evrivik.tools.common.proto.Protos;
import com.evrivik.tools.net.error.ApiException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.quarelia.app.yizhi.proto.CollectProtos;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiClient wraps each request in Protos.Request with its @RequestType and unwraps Protos.Response. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientProtocolTest {

    private HttpServer server;
    private volatile String path;
    private volatile byte[] body;
    private volatile byte[] reply;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                path = exchange.getRequestURI().getPath();
                body = readAll(exchange.getRequestBody());
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("server.base.url");
    }

    @Test
    public void requestIsWrappedWithItsTypeAndReplyIsDecoded() throws Exception {
        CollectProtos.TagList tags = CollectProtos.TagList.newBuilder().addIds(4L).addIds(9L)
                .addNames("work").addNames("home").build();
        reply = response(0, tags.toByteString());

        CollectProtos.TagList got = newClient()
                .fetchCollectsByIds("user-1", 77L, Arrays.asList("work", "home")).toBlocking().single();

        assertEquals("/api/collect", path);
        ByteString sent = CollectProtos.TagRequest.newBuilder().setTimestamp(77L).setName("user-1")
                .addNames("work").addNames("home").build().toByteString();
        Protos.Request expected = Protos.Request.newBuilder().setCode(3)
                .setPlatform(Protos.Request.Platform.ANDROID).setData(sent).build();
        assertEquals(expected, expected.getParserForType().parseFrom(body));
        assertEquals(Arrays.asList(4L, 9L), got.getIdsList());
        assertEquals(Arrays.asList("work", "home"), got.getNamesList());
    }

    @Test
    public void nonZeroResponseCodeBecomesApiException() throws Exception {
        ByteArrayOutputStream item = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(item);
        out.writeInt32(1, 401);
        out.writeString(2, "unknown token");
        out.flush();
        reply = response(401, ByteString.copyFrom(item.toByteArray()));
        try {
            newClient().fetchCollectsByIds("user-1", 1L, Arrays.asList("x")).toBlocking().single();
            fail("an error response was decoded as a reply");
        } catch (ApiException e) {
            assertEquals("unknown token", e.getMessage());
        }
    }

    /** Protos.Response{code = 1, data = 2}: the reply classes only parse, so it is written field by field. */
    private static byte[] response(int code, ByteString data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeUInt32(1, code);
        out.writeBytes(2, data);
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** A client built for this test's server, as ApiClientServerTest makes one. */
    private static ApiClient newClient() {
        try {
            java.lang.reflect.Constructor<ApiClient> constructor = ApiClient.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
