/*
 * Boots the Spring application with scheduling, async execution and transaction management
 * switched on. It scans components under com.bravenor, MyBatis mappers in every dao package and
 * entities in every model package. main registers a startup listener before running, and a bean
 * method builds a Redis client from configuration.
 */
package com.bravenor.start;

import com.bravenor.listener.ApplicationStartupListener;

import org.mybatis.spring.annotation.MapperScan;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication
@ServletComponentScan
@EnableScheduling
@EnableAsync
@EnableTransactionManagement
@ComponentScan("com.bravenor")
@MapperScan("com.bravenor.*.dao")
@EntityScan(basePackages = {"com.bravenor.*.model"})
public class BravenorApplication {

	public static void main(String[] args) {
		SpringApplication application = new SpringApplication(BravenorApplication.class);
		// The listener is added before run so that it receives the events fired while the context
		// starts.
		application.addListeners(new ApplicationStartupListener());
		application.run(args);
	}

	/**
	 * Redis客户端，地址取自配置 redis.address
	 */
	@Bean
	public RedissonClient redissonClient(@Value("${redis.address}") String address) {
		Config config = new Config();
		// Uses a single-server setup at the redis.address value, which has no default in the
		// annotation.
		config.useSingleServer().setAddress(address);
		return Redisson.create(config);
	}
}
