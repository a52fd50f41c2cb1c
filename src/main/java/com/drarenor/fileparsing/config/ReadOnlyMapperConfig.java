/*
 * Sets up a second database connection for mapper interfaces in the onlyRead package. The
 * DataSource is built empty and then filled from properties under spring.datasource.readonly. The
 * session factory named in @MapperScan receives it by qualifier, so these mappers are bound to
 * this source rather than the primary one. Unlike the read-write factory, no XML mapper locations
 * are set.
 */
package com.drarenor.fileparsing.config;

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(basePackages = "com.drarenor.fileparsing.mapper.mysql.onlyRead", sqlSessionFactoryRef = "secondarySqlSessionFactory")
public class ReadOnlyMapperConfig {

    @Bean
    @ConfigurationProperties(prefix = "spring.datasource.readonly")
    public DataSource secondaryDataSource() {
        return DataSourceBuilder.create().build();
    }

    @Bean
    public SqlSessionFactory secondarySqlSessionFactory(@Qualifier("secondaryDataSource") DataSource dataSource) throws Exception {
        MybatisSqlSessionFactoryBean factoryBean = new MybatisSqlSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        return factoryBean.getObject();
    }
}
