/*
 * Empty Serializable base type that value objects can extend.
 */
package com.bravenor.model.base;

import java.io.Serializable;

/**
 * VO基类
 */
public class BaseVO implements Serializable {

    private static final long serialVersionUID = 4614502725312428263L;
}
