/*
 * Base for API tests that start the whole application on a random port, call it over HTTP through
 * TestRestTemplate and check the tables through JdbcTemplate. Four tables are emptied before each
 * test, so no test sees rows left by another. get and post encrypt their JSON with the day's key
 * into the single data parameter; postForm sends plain form fields and is also the path post uses.
 */
package com.bravenor;

import com.alibaba.fastjson.JSONObject;
import com.bravenor.common.util.AESHelper;
import com.bravenor.start.BravenorApplication;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 整个服务（HTTP、MariaDB 测试库、Redis）上的接口测试基类；各表在每个测试前清空
 */
@SpringBootTest(classes = BravenorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTest {

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        for (String table : new String[]{"user", "firend", "forbidden_words", "manage"}) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    /**
     * 当天密钥加密的请求参数
     */
    protected static String data(String json) {
        // Same yyyyMMdd format as AESHelper.decrypt, so a request made just before midnight may
        // reach the server under the next day's key.
        return new AESHelper().encrypt(json, new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    protected ResponseEntity<String> get(String path, String json) {
        // Base64 can contain +, / and =, so the value is URL-encoded; a raw + would arrive as a
        // space and spoil decryption.
        return rest.getForEntity(URI.create(path + "?data=" + URLEncoder.encode(data(json), StandardCharsets.UTF_8)), String.class);
    }

    protected ResponseEntity<String> post(String path, String json) {
        return postForm(path, "data", data(json));
    }

    protected ResponseEntity<String> postForm(String path, String... namesAndValues) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // Arguments alternate name and value; an odd count makes the last name read past the array
        // and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        return rest.postForEntity(path, form, String.class);
    }

    /**
     * 错误应答中的消息
     */
    protected static String message(ResponseEntity<String> response) {
        // Expects the error body to be a JSON object whose message field holds the text.
        return JSONObject.parseObject(response.getBody()).getString("message");
    }
}
