/*
 * Netty inbound handler for a chat socket. It upgrades HTTP GET requests under /webSocket/ to
 * WebSocket and answers pings. It closes the link on close frames. For text frames it decrypts the
 * payload, parses it as FirendVo and registers the channel context under that userId. allGroup and
 * userMap are static and shared by every handler instance. channelInactive removes a channel from
 * both, and send writes to a context found by userId.
 */
package com.bravenor.socket.service;

import com.alibaba.fastjson.JSONObject;
import com.bravenor.common.exception.DescribeException;
import com.bravenor.common.util.AESHelper;
import com.bravenor.model.firend.FirendVo;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WebSocketServerHandler extends SimpleChannelInboundHandler<Object> {

    private static final Logger logger = LogManager.getLogger(WebSocketServerHandler.class);

    /**
     * Per-connection state set during the handshake and used later to close the link, so each
     * channel needs its own handler instance.
     */
    private WebSocketServerHandshaker webSocketServerHandshaker;

    //把所有连接的通道放到统一的通道组里面
    public static ChannelGroup allGroup = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

    /**
     * The synchronized wrapper is needed because event-loop threads and callers of send use the
     * map concurrently. A later registration of the same userId replaces the earlier context.
     */
    public static Map<Integer, ChannelHandlerContext> userMap = Collections.synchronizedMap(new HashMap<Integer, ChannelHandlerContext>());

    /**
     * 客户端连接服务器
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        allGroup.add(ctx.channel());
        logger.info("客户端与服务端连接开启：" + ctx.channel().remoteAddress());
    }

    /**
     * 客户端主动或断线
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        allGroup.remove(ctx.channel());
        removeChannel(ctx);
        logger.info("客户端与服务端连接关闭：" + ctx.channel().remoteAddress());
    }

    /**
     * 读取完成后刷新缓冲区
     */
    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) {
        ctx.flush();
    }

    /**
     * 发生异常时记录日志并关闭连接
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        logger.error("【系统异常】" + cause);
        logger.info("【系统异常】" + cause);
        ctx.close();
    }

    /**
     * 移除通道
     */
    private void removeChannel(ChannelHandlerContext ctx) {
        // Every entry whose value is this context is removed, so a connection registered under
        // several userIds is cleared from all of them.
        userMap.values().removeIf(ctx::equals);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object o) {
        // Other message types are ignored. SimpleChannelInboundHandler releases the message after
        // this method returns, which is why frames passed on asynchronously are retained first.
        if (o instanceof FullHttpRequest) {
            //以http请求形式接入，但是走的是websocket
            handleHttpRequest(ctx, (FullHttpRequest) o);
        } else if (o instanceof WebSocketFrame) {
            //处理websocket客户端的消息
            handleWebSocketFrame(ctx, (WebSocketFrame) o);
        }
    }

    private void handleHttpRequest(ChannelHandlerContext ctx, FullHttpRequest req) {
        //如果是非websocket请求，则返回HttpResponse告知客户端
        if (!req.decoderResult().isSuccess() || (!"websocket".equals(req.headers().get("Upgrade")))) {
            sendHttpResponse(ctx, req, new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.BAD_REQUEST));
            return;
        }

        HttpMethod httpMethod = req.method();
        String uri = req.uri();
        if (httpMethod == HttpMethod.GET && uri.startsWith("/webSocket/")) {
            WebSocketServerHandshakerFactory wsFactory = new WebSocketServerHandshakerFactory("ws://" + req.headers().get(HttpHeaderNames.HOST) + uri, null, false);
            webSocketServerHandshaker = wsFactory.newHandshaker(req);
            // The factory returns null when the client's WebSocket version is not supported.
            if (webSocketServerHandshaker == null) {
                WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
            } else {
                webSocketServerHandshaker.handshake(ctx.channel(), req);
            }
        } else {
            // The exception reaches exceptionCaught, which logs it and closes the connection.
            throw new DescribeException(MessageFormat.format("【非法请求】uri：{0}", uri));
        }
    }

    /**
     * 拒绝非websocket请求
     */
    private void sendHttpResponse(ChannelHandlerContext ctx, FullHttpRequest req, DefaultFullHttpResponse res) {
        // 返回应答给客户端
        if (res.status().code() != 200) {
            // For errors the status text, for example "400 Bad Request", becomes the response
            // body.
            ByteBuf buf = Unpooled.copiedBuffer(res.status().toString(), CharsetUtil.UTF_8);
            res.content().writeBytes(buf);
            // The copied buffer is released once its bytes have been written into the response
            // content.
            buf.release();
        }
        ChannelFuture f = ctx.channel().writeAndFlush(res);
        // 如果状态码不是200，关闭连接。
        if (res.status().code() != 200) {
            // The connection is closed only after the write completes.
            f.addListener(ChannelFutureListener.CLOSE);
        }
    }


    private void handleWebSocketFrame(ChannelHandlerContext ctx, WebSocketFrame frame) {
        // 判断是否关闭链路的指令, 则关闭链接
        if (frame instanceof CloseWebSocketFrame) {
            // retain balances the release done after channelRead0, because the close frame is
            // written asynchronously.
            webSocketServerHandshaker.close(ctx.channel(), (CloseWebSocketFrame) frame.retain());
            return;
        }

        // 判断是否ping消息
        if (frame instanceof PingWebSocketFrame) {
            // write does not flush; channelReadComplete flushes the pong.
            ctx.channel().write(new PongWebSocketFrame(frame.content().retain()));
            return;
        }

        if (!(frame instanceof TextWebSocketFrame)) {
            logger.error("暂时仅支持文本消息 -> " + frame.getClass());
            // The exception goes to exceptionCaught, so a binary or other non-text frame ends the
            // connection.
            throw new UnsupportedOperationException(String.format("%s types not supported", frame.getClass().getName()));
        }
        //收取消息
        String request = ((TextWebSocketFrame) frame).text();
        String param = AESHelper.decrypt(request);
        JSONObject jsonObject = JSONObject.parseObject(param);
        FirendVo firendVo = JSONObject.toJavaObject(jsonObject, FirendVo.class);
        // Every text frame re-registers this context. For example, a payload with userId 5 maps 5
        // to this connection, and a payload without userId is stored under the null key.
        userMap.put(firendVo.getUserId(), ctx);
        logger.info("服务器收到消息=======" + request);
    }


    public void send(Integer userId) {
        String message = "{'示例用户':'你好'}";
        TextWebSocketFrame tws = new TextWebSocketFrame(net.sf.json.JSONObject.fromObject(message).toString());
        // The user must have sent a text frame on a still-open connection. Otherwise get returns
        // null and this line throws NullPointerException.
        userMap.get(userId).writeAndFlush(tws);
    }

}
