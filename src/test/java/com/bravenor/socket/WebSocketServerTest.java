/*
 * Tests the Netty WebSocket server on netty.port with the JDK client. A client at /webSocket/1
 * registers by sending its encrypted user id, receives a pushed message and gets its ping echoed.
 * On close it leaves the handler's static user map, and a plain HTTP request to the same path is
 * answered 400.
 */
package com.bravenor.socket;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravenor.ApiTest;
import com.bravenor.socket.service.WebSocketServerHandler;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class WebSocketServerTest extends ApiTest {

    @Value("${netty.port}")
    private int port;

    @Test
    void registeredUserReceivesSendAndIsDroppedOnClose() throws Exception {
        // The listener completes these futures on the client's thread, so the test can wait with a
        // timeout instead of sleeping.
        CompletableFuture<String> pushed = new CompletableFuture<>();
        CompletableFuture<ByteBuffer> pong = new CompletableFuture<>();
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://localhost:" + port + "/webSocket/1"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence text, boolean last) {
                        pushed.complete(text.toString());
                        return WebSocket.Listener.super.onText(webSocket, text, last);
                    }

                    @Override
                    public CompletionStage<?> onPong(WebSocket webSocket, ByteBuffer message) {
                        pong.complete(message);
                        return WebSocket.Listener.super.onPong(webSocket, message);
                    }
                }).get(5, SECONDS);

        socket.sendText(data("{\"userId\":7}"), true).get(5, SECONDS);
        // Registration happens on a Netty thread after the frame arrives, so the map is polled
        // rather than checked once.
        within5Seconds(() -> WebSocketServerHandler.userMap.containsKey(7));
        // A fresh handler can push to user 7 because userMap is static and shared by all handler
        // instances.
        new WebSocketServerHandler().send(7);
        assertEquals("{\"示例用户\":\"你好\"}", pushed.get(5, SECONDS));

        socket.sendPing(ByteBuffer.wrap(new byte[]{42})).get(5, SECONDS);
        // The pong must carry back the ping's payload, here a single byte.
        assertEquals(ByteBuffer.wrap(new byte[]{42}), pong.get(5, SECONDS));

        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get(5, SECONDS);
        within5Seconds(() -> !WebSocketServerHandler.userMap.containsKey(7));
    }

    @Test
    void requestWithoutUpgradeIsAnsweredBadRequest() throws Exception {
        // HTTP/1.1 is forced so the JDK client sends a plain GET with no upgrade headers, which
        // the server must answer 400.
        HttpResponse<String> response = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(
                HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/webSocket/1")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(400, response.statusCode());
    }

    private static void within5Seconds(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, then checks once more so a
        // change that comes late still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
