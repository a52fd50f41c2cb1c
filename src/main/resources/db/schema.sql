-- Tables of the report push (MariaDB). The per-sheet report tables are created at run time.
CREATE TABLE IF NOT EXISTS scrumbi_user_report_relation (
    id              INT AUTO_INCREMENT PRIMARY KEY,
    user_id         VARCHAR(64),
    tenant_id       VARCHAR(64),
    conversation_id VARCHAR(128),
    message_id      VARCHAR(128),
    file_url        VARCHAR(1024),
    report_type     INT,
    lock_status     VARCHAR(1) DEFAULT '0',
    lock_time       VARCHAR(32),
    KEY idx_relation_user (user_id, tenant_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scrumbi_user_reports (
    id          INT AUTO_INCREMENT PRIMARY KEY,
    relation_id INT,
    table_name  VARCHAR(128),
    sheet_name  VARCHAR(255),
    sheet_index INT,
    user_id     VARCHAR(64),
    tenant_id   VARCHAR(64),
    KEY idx_reports_relation (relation_id)
) DEFAULT CHARSET = utf8mb4;
