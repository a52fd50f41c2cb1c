/*
 * Starts the full Spring Boot context and checks, through the configured DataSource, that the
 * current schema contains both report tables.
 */
package com.drarenor.fileparsing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class FileparsingApplicationTests {

    @Autowired
    private DataSource dataSource;

    @Test
    void contextStartsAgainstMariaDb() {
        // Limiting the count to DATABASE() counts only the connected schema, so 2 means both named
        // tables exist there.
        Integer tables = new JdbcTemplate(dataSource).queryForObject(
                "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE()"
                        + " AND table_name IN ('scrumbi_user_report_relation', 'scrumbi_user_reports')", Integer.class);
        assertEquals(2, tables);
    }
}
