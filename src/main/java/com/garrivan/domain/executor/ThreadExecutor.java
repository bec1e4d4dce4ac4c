package com.garrivan.domain.executor;

import java.util.concurrent.Executor;

/**
 * 启动到后台线程可执行的使用案例
 */

public interface ThreadExecutor extends Executor {
}
