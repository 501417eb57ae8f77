package config;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

/**
 * Stand-in for the R8-merged executor that the inlined Room.databaseBuilder().build() passes as
 * query and transaction executor (kind is R8's selector; unsure which lambda 5 was): like Room's
 * default, it hands each task to androidx.arch's IO thread pool.
 */
public final class ThreadPoolConfig implements Executor {
    public ThreadPoolConfig(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getIOThreadExecutor().execute(command);
    }
}
