/*
 * Each time the Spring context is refreshed, looks up the bean named redissonClient of type
 * RedissonClient and keeps it in an instance field.
 */
package com.bravenor.listener;

import com.bravenor.common.util.ApplicationContextUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.redisson.api.RedissonClient;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

public class ApplicationStartupListener implements ApplicationListener<ContextRefreshedEvent> {

    private static final Logger logger = LogManager.getLogger(ApplicationStartupListener.class);

    private RedissonClient redissonClient;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // ContextRefreshedEvent can fire more than once, for example once per refreshed context,
        // and each time the field is replaced.
        redissonClient = ApplicationContextUtil.getBean("redissonClient", RedissonClient.class);
    }

}
