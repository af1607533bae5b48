/*
 * Runnable main that prints AESHelper.encrypt applied to a sample JSON-like string, with today's
 * date in yyyyMMdd form as the second argument.
 */
package com.bravenor.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class test {
    public static void main(String[] args) {
        String content = "{'userId':85,'groupId':86}";
        AESHelper aesHelper = new AESHelper();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        System.out.println(aesHelper.encrypt(content, df.format(new Date())));// new Date()为获取当前系统时间
        System.out.println(50000000);
    }
}
