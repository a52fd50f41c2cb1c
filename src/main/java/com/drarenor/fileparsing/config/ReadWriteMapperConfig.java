/*
 * Sets up the main database connection for mapper interfaces in the readAndWrite package, with
 * properties bound from spring.datasource.readwrite. Both beans are @Primary, so any injection of
 * a DataSource or SqlSessionFactory without a qualifier receives these.
 */
package com.drarenor.fileparsing.config;

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

@Configuration
@MapperScan(basePackages = "com.drarenor.fileparsing.mapper.mysql.readAndWrite", sqlSessionFactoryRef = "sqlSessionFactory")
public class ReadWriteMapperConfig {

    @Bean
    @Primary
    @ConfigurationProperties(prefix = "spring.datasource.readwrite")
    public DataSource dataSource() {
        return DataSourceBuilder.create().build();
    }

    @Bean
    @Primary
    public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
        MybatisSqlSessionFactoryBean factoryBean = new MybatisSqlSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        // classpath*: searches every classpath root, including jars, for XML files directly under
        // mapper/.
        factoryBean.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath*:mapper/*.xml"));
        return factoryBean.getObject();
    }
}
