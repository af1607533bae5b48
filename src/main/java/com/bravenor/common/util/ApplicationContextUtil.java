/*
 * Spring hands its context to this bean at startup and the bean keeps it in a static field, so
 * classes Spring does not create can look up beans by name and type.
 */
package com.bravenor.common.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * <p>持有Spring上下文，供非Spring管理的类获取Bean</p>
 */
@Component
public class ApplicationContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    /**
     * Works only after Spring has called setApplicationContext; before that the field is null.
     */
    public static <T> T getBean(String name, Class<T> type) {
        return applicationContext.getBean(name, type);
    }
}
