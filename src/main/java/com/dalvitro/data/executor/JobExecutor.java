package com.dalvitro.data.executor;

import com.garrivan.domain.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the use cases' work on a small fixed pool of background threads.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    private final ExecutorService executorService;

    @Inject
    public JobExecutor() {
        this.executorService = Executors.newFixedThreadPool(3);
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
