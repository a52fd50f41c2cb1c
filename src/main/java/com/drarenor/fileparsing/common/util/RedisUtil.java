/*
 * Static wrappers over a Spring RedisTemplate for plain values, sets and lists. Several writers
 * also apply TTLs. Every method reads the public static template directly, so callers must assign
 * it before use. Set results from the store methods and from addSet expire after 20 minutes, and
 * addList resets its key to 10 minutes. Each such write restarts the timer, so a key lives as long
 * as it keeps being written. Several wrappers turn null driver replies into 0 or false.
 */
package com.drarenor.fileparsing.common.util;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;

public class RedisUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisUtil.class);

    /**
     * Shared by all methods and assigned from outside this class. While it is null, only calls
     * that return early (get with a null key, delete with an empty key) avoid touching it.
     */
    public static RedisTemplate<String, Object> redisTemplate;

    public static Object get(String key) {
        // A null key returns null without contacting Redis.
        if (key == null) {
            return null;
        }
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * The time is read as seconds.
     */
    public static Boolean expire(String key, long time) {
        return expire(key, time, TimeUnit.SECONDS);
    }

    public static Boolean expire(String key, long time, TimeUnit timeUnit) {
        return redisTemplate.expire(key, time, timeUnit);
    }

    public static Long incr(String key) {
        return redisTemplate.opsForValue().increment(key);
    }

    public static long getExpire(String key) {
        // A null reply becomes 0; any other reply is returned as is.
        return Optional.ofNullable(redisTemplate.getExpire(key, TimeUnit.SECONDS)).orElse(0L);
    }

    public static void set(String key, Object value) {
        redisTemplate.opsForValue().set(key, value);
    }

    public static void set(String key, Object value, long time) {
        set(key, value, time, TimeUnit.SECONDS);
    }

    public static void set(String key, Object value, long time, TimeUnit timeUnit) {
        redisTemplate.opsForValue().set(key, value, time, timeUnit);
    }

    /**
     * setnx(加锁)
     *
     * @param key   key
     * @param value value
     * @return boolean
     */
    public static boolean setIfAbsent(String key, Object value) {
        // Returns true only when the key was absent and has now been set. A null reply counts as
        // not acquired.
        return Optional.ofNullable(redisTemplate.opsForValue().setIfAbsent(key, value)).orElse(false);
    }

    /**
     * setnx(加锁)
     *
     * @param key   key
     * @param value value
     * @param time  expires time
     * @return boolean
     */
    public static boolean setIfAbsent(String key, Object value, long time) {
        return setIfAbsent(key, value, time, TimeUnit.SECONDS);
    }

    /**
     * setnx
     *
     * @param key      key
     * @param value    value
     * @param time     expires time
     * @param timeUnit timeUnit
     * @return boolean
     */
    public static boolean setIfAbsent(String key, Object value, long time, TimeUnit timeUnit) {
        return Optional.ofNullable(redisTemplate.opsForValue().setIfAbsent(key, value, time, timeUnit)).orElse(false);
    }

    public static void delete(String key) {
        // Null or empty keys are skipped; the collection overload has no such check.
        if (StringUtils.isEmpty(key)) {
            return;
        }
        redisTemplate.delete(key);
    }

    public static void delete(Collection<String> keys) {
        redisTemplate.delete(keys);
    }

    public static void deleteLike(String likeKey) {
        // likeKey is a glob pattern passed to KEYS, which scans the whole keyspace. The delete
        // only runs when at least one key matched.
        Set<String> keys = redisTemplate.keys(likeKey);
        if (keys != null && keys.size() > 0) {
            redisTemplate.delete(keys);
        }
    }

    public static List<Object> multiGet(Collection<String> keys) {
        return redisTemplate.opsForValue().multiGet(keys);
    }

    public static Set intersect(String firstKey, String secondKey) {
        return redisTemplate.opsForSet().intersect(firstKey, secondKey);
    }

    public static void intersectAndStore(List<String> keys, String destKey) {
        log.info("redis intersectAndStore keys={} ", keys);
        // keys must be non-empty and mutable. The first key becomes the source and the rest become
        // the other keys, so [a, b, c] intersects a with b and c.
        String key = keys.get(0);
        keys.remove(key);
        log.info("redis intersectAndStore key={} otherKeys={} ", key, keys);
        try {
            redisTemplate.opsForSet().intersectAndStore(key, keys, destKey);

            //过期时间20分钟
            expire(destKey, 20 * 60);
        } finally {
            // The first key is restored even when the Redis call fails, but it is appended at the
            // end, so [a, b, c] comes back as [b, c, a].
            keys.add(key);
        }
    }

    public static void intersectAndStore(String key, String otherKey, String destKey) {
        redisTemplate.opsForSet().intersectAndStore(key, otherKey, destKey);
        //过期时间20分钟
        expire(destKey, 20 * 60);
    }

    public static void unionAndStore(List<String> keys, String destKey) {
        log.info("redis unionAndStore keys={} ", keys);
        // Same split as intersectAndStore: the first key is the source, the rest are the others,
        // and the first key is appended back in the finally block.
        String key = keys.get(0);
        keys.remove(key);
        log.info("redis unionAndStore key={} otherKeys={} ", key, keys);
        try {
            redisTemplate.opsForSet().unionAndStore(key, keys, destKey);

            //过期时间20分钟
            expire(destKey, 20 * 60);
        } finally {
            keys.add(key);
        }
    }

    public static void differenceAndStore(String key, String otherKey, String destKey) {
        redisTemplate.opsForSet().differenceAndStore(key, otherKey, destKey);
        //过期时间20分钟
        expire(destKey, 20 * 60);
    }

    public static void addSet(String key, Object... setValue) {
        redisTemplate.opsForSet().add(key, setValue);
        // Every add resets the whole set's TTL to 1200 seconds, so members added earlier live as
        // long as the latest add.
        expire(key, 20 * 60);
    }

    public static Set getSet(String key) {
        return redisTemplate.opsForSet().members(key);
    }

    public static long getSetSize(String key) {
        return redisTemplate.opsForSet().size(key);
    }

    public static Set union(String firstKey, String secondKey) {
        return redisTemplate.opsForSet().union(firstKey, secondKey);
    }

    public static Set difference(String firstKey, String secondKey) {
        return redisTemplate.opsForSet().difference(firstKey, secondKey);
    }

    public static Boolean isMember(String key, String value) {
        return redisTemplate.opsForSet().isMember(key, value);
    }

    public static Set members(String key) {
        return redisTemplate.opsForSet().members(key);
    }

    /**
     * Each value is pushed as its own list element, and the TTL is reset to 10 minutes.
     */
    public static void addList(String key, Object... values) {
        redisTemplate.opsForList().rightPushAll(key, values);
        expire(key, 10 * 60);
    }

    public static Long getListSize(String key) {
        return redisTemplate.opsForList().size(key);
    }

    public static List<Object> getList(String key) {
        // The range 0 to -1 covers the whole list, from the first element to the last.
        return redisTemplate.opsForList().range(key, 0, -1);
    }

}
