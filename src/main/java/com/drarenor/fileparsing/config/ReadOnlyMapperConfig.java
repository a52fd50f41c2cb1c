package com.drarenor.fileparsing.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * Mappers in onlyRead bind to secondarySqlSessionFactory; keep the packages separate so each
 * mapper uses one factory.
 */
@Configuration
@MapperScan(basePackages = "com.drarenor.fileparsing.mapper.mysql.onlyRead", sqlSessionFactoryRef = "secondarySqlSessionFactory")
public class ReadOnlyMapperConfig {}
