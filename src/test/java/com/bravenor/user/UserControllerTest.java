/*
 * Tests the user endpoints against three users seeded before each test. It covers lookup by name,
 * a nickname update with a 30-character limit and paged listing. It also covers the updateManage
 * form endpoint, which sets and clears the super manager level.
 */
package com.bravenor.user;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravenor.ApiTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UserControllerTest extends ApiTest {

    @BeforeEach
    void users() {
        // User 1's name has 11 characters so the listing can show it masked; three rows make the
        // total 3.
        jdbc.update("INSERT INTO user (id, name, nick) VALUES (1, '13812345678', 'a'), (2, 'bob', 'b'), (4, 'dan', 'd')");
    }

    @Test
    void findUserIdByName() {
        assertEquals("{\"id\":2,\"name\":\"bob\",\"nick\":\"b\",\"userType\":null}",
                rest.getForObject("/user/findUserIdByName?name=bob", String.class));
    }

    @Test
    void updateNickByUserIdChangesNickUpToThirtyCharacters() {
        assertEquals("1", post("/user/updateNickByUserId", "{\"id\":1,\"nick\":\"n\"}").getBody());
        assertEquals("n", jdbc.queryForObject("SELECT nick FROM user WHERE id = 1", String.class));
        // 31 characters, one over the limit.
        assertEquals("昵称不能超过30位", message(post("/user/updateNickByUserId", "{\"id\":1,\"nick\":\"" + "n".repeat(31) + "\"}")));
    }

    @Test
    void findUserInfoPagesAndMasksElevenCharacterNames() {
        // Page 1 of size 2 holds users 1 and 2 while total counts all 3; the 11-character name
        // keeps its first three and last four characters with four asterisks between.
        assertEquals("{\"total\":3,\"result\":[{\"id\":1,\"name\":\"138****5678\",\"nick\":\"a\",\"userType\":null},"
                        + "{\"id\":2,\"name\":\"bob\",\"nick\":\"b\",\"userType\":null}]}",
                rest.getForObject("/user/findUserInfo?pageNum=1&pageSize=2", String.class));
        // Page 3 of size 2 starts past the third row, so the page is empty while total stays 3.
        assertEquals("{\"total\":3,\"result\":[]}", rest.getForObject("/user/findUserInfo?pageNum=3&pageSize=2", String.class));
    }

    @Test
    void updateManageSetsAndClearsSuperManager() {
        // agreedLogo 0 makes user 4 a super manager, stored as user_type 2 in manage; a repeat is
        // refused, and agreedLogo 1 sets that single row back to 0.
        assertEquals("true", postForm("/user/updateManage", "id", "4", "agreedLogo", "0").getBody());
        assertEquals(2, jdbc.queryForObject("SELECT user_type FROM manage WHERE user_id = 4", Integer.class));
        assertEquals("该会员已经是超级管理员", message(postForm("/user/updateManage", "id", "4", "agreedLogo", "0")));
        assertEquals("true", postForm("/user/updateManage", "id", "4", "agreedLogo", "1").getBody());
        assertEquals(0, jdbc.queryForObject("SELECT user_type FROM manage WHERE user_id = 4", Integer.class));
    }

    @Test
    void updateManageWithoutIdIsRejected() {
        // Without the id field the request gets the generic parameter error.
        assertEquals("参数异常", message(postForm("/user/updateManage", "agreedLogo", "0")));
    }
}
