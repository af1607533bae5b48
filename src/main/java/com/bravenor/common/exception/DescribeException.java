/*
 * Unchecked exception that carries a message for the caller; being a RuntimeException, it needs no
 * throws clause along the way.
 */
package com.bravenor.common.exception;

/**
 * <p>参数异常等业务异常，消息返回给调用方</p>
 */
public class DescribeException extends RuntimeException {

    private static final long serialVersionUID = -3216704417546468911L;

    public DescribeException(String message) {
        super(message);
    }
}
