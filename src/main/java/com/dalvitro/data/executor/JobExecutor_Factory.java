/*
 * Dagger factory that builds a new JobExecutor on each get(); create() returns one shared factory
 * object.
 */
package com.dalvitro.data.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
    private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

    @Override
    public JobExecutor get() {
        return new JobExecutor();
    }

    public static Factory<JobExecutor> create() {
        return INSTANCE;
    }
}
