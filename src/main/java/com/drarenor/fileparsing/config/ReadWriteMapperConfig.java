package com.drarenor.fileparsing.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * readAndWrite mappers use the primary sqlSessionFactory.
 */
@Configuration
@MapperScan(basePackages = "com.drarenor.fileparsing.mapper.mysql.readAndWrite", sqlSessionFactoryRef = "sqlSessionFactory")
public class ReadWriteMapperConfig {
}
