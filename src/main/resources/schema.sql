-- 用户（来自平台其他部分，本服务不新增）
CREATE TABLE IF NOT EXISTS user (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64) NOT NULL,
    nick VARCHAR(30)
);

-- 好友：types_of_friendship 1 好友，2 已删除
CREATE TABLE IF NOT EXISTS firend (
    id                  INT AUTO_INCREMENT PRIMARY KEY,
    user_id             INT NOT NULL,
    firend_id           INT NOT NULL,
    user_name           VARCHAR(64),
    firend_name         VARCHAR(64),
    types_of_friendship INT NOT NULL DEFAULT 1,
    firend_remark       VARCHAR(64)
);

-- 群内禁言：type 1 禁言，2 取消禁言
CREATE TABLE IF NOT EXISTS forbidden_words (
    id       INT AUTO_INCREMENT PRIMARY KEY,
    user_id  INT NOT NULL,
    group_id INT NOT NULL,
    type     INT NOT NULL
);

-- 管理员：user_type 1 管理员，2 超级管理员，0 无
CREATE TABLE IF NOT EXISTS manage (
    id        INT AUTO_INCREMENT PRIMARY KEY,
    user_id   INT NOT NULL,
    user_type INT
);
