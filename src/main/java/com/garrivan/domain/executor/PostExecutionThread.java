/*
 * Supplies an RxJava Scheduler, which every use case here receives through its constructor.
 */
package com.garrivan.domain.executor;

import io.reactivex.Scheduler;

/**
 * 单独线程，在获取数据后，调用线程
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
