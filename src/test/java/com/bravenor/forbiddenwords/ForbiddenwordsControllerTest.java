/*
 * Tests muting through the forbiddenwords endpoints, which take JSON arrays of user and group ids
 * and answer true or false. It covers muting and unmuting per user, and reuse of the existing row
 * when a user is muted again. It also checks that a failing member rolls back the whole batch and
 * that empty lists answer false.
 */
package com.bravenor.forbiddenwords;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravenor.ApiTest;

import org.junit.jupiter.api.Test;

class ForbiddenwordsControllerTest extends ApiTest {

    private static final String USER_1 = "{\"userId\":1,\"groupId\":9}";

    private String isForbidden(String json) {
        return get("/forbiddenwords/findIsForbidden", json).getBody();
    }

    @Test
    void muteUnmuteAndMuteAgain() {
        assertEquals("true", post("/forbiddenwords/saveForbiddenwords", "[" + USER_1 + ",{\"userId\":2,\"groupId\":9}]").getBody());
        assertEquals("true", isForbidden(USER_1));
        assertEquals("true", post("/forbiddenwords/updateForbiddenwords", "[" + USER_1 + "]").getBody());
        assertEquals("false", isForbidden(USER_1));
        // Unmuting user 1 leaves user 2 in the same group muted.
        assertEquals("true", isForbidden("{\"userId\":2,\"groupId\":9}"));
        // 已有记录的会员再次禁言时改写原记录
        assertEquals("true", post("/forbiddenwords/saveForbiddenwords", "[" + USER_1 + "]").getBody());
        assertEquals("true", isForbidden(USER_1));
        // Two rows, one per user, show that muting user 1 again added no row.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM forbidden_words", Integer.class));
    }

    @Test
    void failedSaveRollsBackEarlierMembers() {
        // An existing unmuted row (type 2) for user 1, so the check below can tell whether the
        // batch's rewrite survived.
        jdbc.update("INSERT INTO forbidden_words (user_id, group_id, type) VALUES (1, 9, 2)");
        // 第二个会员缺 groupId，新增失败，第一个会员的改写也须回滚
        assertEquals("false", post("/forbiddenwords/saveForbiddenwords", "[" + USER_1 + ",{\"userId\":2}]").getBody());
        // Still false, so the rewrite of user 1's row was undone with the failed insert.
        assertEquals("false", isForbidden(USER_1));
    }

    @Test
    void findIsForbiddenWithoutRowIsFalseAndWithoutGroupIsRejected() {
        assertEquals("false", isForbidden(USER_1));
        assertEquals("参数异常", message(get("/forbiddenwords/findIsForbidden", "{\"userId\":1}")));
    }

    @Test
    void emptyListsAnswerFalse() {
        assertEquals("false", post("/forbiddenwords/saveForbiddenwords", "[]").getBody());
        assertEquals("false", post("/forbiddenwords/updateForbiddenwords", "[]").getBody());
    }
}
