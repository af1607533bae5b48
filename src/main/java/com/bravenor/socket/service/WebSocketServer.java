/*
 * Starts a Netty server on netty.port when Spring creates the bean, and stops its event loops when
 * the bean is destroyed. One boss thread accepts connections and hands each one to the worker
 * group. Each connection's pipeline decodes HTTP, joins the parts into whole messages and passes
 * them to that channel's own WebSocketServerHandler.
 */
package com.bravenor.socket.service;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * WebSocket服务：随服务启动，监听 netty.port，每个连接一个 WebSocketServerHandler
 */
@Component
public class WebSocketServer {

    @Value("${netty.port}")
    private int port;

    /**
     * One thread is enough here, since this group only accepts connections.
     */
    private final EventLoopGroup bossGroup = new NioEventLoopGroup(1);

    private final EventLoopGroup workerGroup = new NioEventLoopGroup();

    @PostConstruct
    public void start() throws InterruptedException {
        new ServerBootstrap().group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // The aggregator joins a request of up to 65536 bytes into one message, so
                        // the handler sees the handshake whole; a new handler per channel keeps
                        // instance fields per connection.
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536), new WebSocketServerHandler());
                    }
                })
                .bind(port).sync();
    }

    @PreDestroy
    public void stop() {
        // Both calls return without waiting for the loops to finish.
        bossGroup.shutdownGracefully();
        workerGroup.shutdownGracefully();
    }
}
