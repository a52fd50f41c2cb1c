/*
 * Holds five static thread pools, created once when the class loads and reached through getters.
 * Each pool has its own thread factory, which names threads with a prefix and a counter and makes
 * them non-daemon with normal priority. Every pool uses a bounded queue of 1000 and
 * CallerRunsPolicy. Under overload, the submitting thread runs the task itself instead of having
 * it rejected.
 */
package com.drarenor.fileparsing.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static final ExecutorService scenePool;
    private static final ExecutorService metricPool;
    private static final ExecutorService pipelineExecutorPool;
    private static final ExecutorService standardWordsPool;
    private static final ExecutorService appStandardWordsPool;


    static {
        // 自定义ThreadFactory，以便为线程分配更有意义的名称
        ThreadFactory sceneThreadFactory = new ThreadFactory() {
            // The counter starts at 1 and is atomic, so concurrent thread creation still gives
            // unique names such as scene-thread-1 and scene-thread-2.
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            private static final String namePrefix = "scene-thread-";

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
                // A new Thread inherits daemon status and priority from the thread that creates
                // it, so both are reset here. Because these are non-daemon threads, live pool
                // threads keep the JVM running.
                if (t.isDaemon()) {
                    t.setDaemon(false);
                }
                if (t.getPriority() != Thread.NORM_PRIORITY) {
                    t.setPriority(Thread.NORM_PRIORITY);
                }
                return t;
            }
        };
        // Built the same way as the scene factory, as are the next three; only the name prefix
        // differs.
        ThreadFactory metricThreadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            private static final String namePrefix = "metric-thread-";

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
                if (t.isDaemon()) {
                    t.setDaemon(false);
                }
                if (t.getPriority() != Thread.NORM_PRIORITY) {
                    t.setPriority(Thread.NORM_PRIORITY);
                }
                return t;
            }
        };
        ThreadFactory pipelineExecutorThreadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            private static final String namePrefix = "pipelineExecutor-thread-";

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
                if (t.isDaemon()) {
                    t.setDaemon(false);
                }
                if (t.getPriority() != Thread.NORM_PRIORITY) {
                    t.setPriority(Thread.NORM_PRIORITY);
                }
                return t;
            }
        };
        ThreadFactory standardWordsThreadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            private static final String namePrefix = "standardWords-thread-";

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
                if (t.isDaemon()) {
                    t.setDaemon(false);
                }
                if (t.getPriority() != Thread.NORM_PRIORITY) {
                    t.setPriority(Thread.NORM_PRIORITY);
                }
                return t;
            }
        };
        ThreadFactory appStandardWordsThreadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            private static final String namePrefix = "appStandardWords-thread-";

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
                if (t.isDaemon()) {
                    t.setDaemon(false);
                }
                if (t.getPriority() != Thread.NORM_PRIORITY) {
                    t.setPriority(Thread.NORM_PRIORITY);
                }
                return t;
            }
        };

        // 创建ThreadPoolExecutor，但是为其提供了自定义的ThreadFactory和更精细的控制
        scenePool = new ThreadPoolExecutor(
                64,  // corePoolSize，核心线程数
                100,  // maximumPoolSize，最大线程数
                120L,  // keepAliveTime，线程存活时间
                TimeUnit.SECONDS,  // unit，时间单位
                new LinkedBlockingQueue<>(1000),  // workQueue，阻塞队列，用于存放等待执行的任务
                sceneThreadFactory,  // threadFactory，线程工厂
                new ThreadPoolExecutor.CallerRunsPolicy()  // handler，拒绝策略
        );

        // With 64 core threads, a queue bound of 1000 and a maximum of 100, tasks first start core
        // threads and then wait in the queue. Only a full queue adds threads, up to 100. With 1100
        // tasks in flight (100 running plus 1000 waiting), the next one runs on the caller.
        // Threads beyond the core count end after 120 idle seconds; core threads stay.
        metricPool = new ThreadPoolExecutor(
                64,
                100,
                120L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                metricThreadFactory,
                new ThreadPoolExecutor.CallerRunsPolicy()
        );

        pipelineExecutorPool = new ThreadPoolExecutor(
                64,
                100,
                120L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                pipelineExecutorThreadFactory,
                new ThreadPoolExecutor.CallerRunsPolicy()
        );

        // Smaller core: the 17th concurrent task waits in the queue rather than starting a thread.
        // Extra threads up to 100 appear only once 1000 tasks are queued, and they end after 60
        // idle seconds.
        standardWordsPool = new ThreadPoolExecutor(
                16,
                100,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                standardWordsThreadFactory,
                new ThreadPoolExecutor.CallerRunsPolicy()
        );

        appStandardWordsPool = new ThreadPoolExecutor(
                16,
                100,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                appStandardWordsThreadFactory,
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
    }

    /**
     * The private constructor leaves only static access.
     */
    private ThreadPoolManager() {
    }

    /**
     * Each getter returns the same shared executor on every call.
     */
    public static ExecutorService getScenePool() {
        return scenePool;
    }

    public static ExecutorService getMetricPool() {
        return metricPool;
    }

    public static ExecutorService getPipelineExecutorPool() {
        return pipelineExecutorPool;
    }

    public static ExecutorService getStandardWordsPool() {
        return standardWordsPool;
    }

    public static ExecutorService getAppStandardWordsPool() {
        return appStandardWordsPool;
    }
}
