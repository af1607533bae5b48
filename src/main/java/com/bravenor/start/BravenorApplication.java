package com.bravenor.start;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.web.servlet.ServletComponentScan;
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
		application.run(args);
	}
}
