// Stand-in for Minecraft's BlockableEventLoop: one thread that runs queued tasks and ticks, at 20 tps or on demand.
package net.minecraft.server;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public abstract class GameThread implements Executor {
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private final String name;
    private volatile Thread thread;
    private volatile boolean running;
    private volatile boolean autoTick;
    private volatile Throwable failure;
    private int taskDepth;

    protected GameThread(String name) { this.name = name; }

    protected abstract void tick();

    protected void startThread(boolean autoTick) {
        this.autoTick = autoTick;
        running = true;
        thread = new Thread(this::loop, name);
        thread.setDaemon(true);
        thread.setContextClassLoader(getClass().getClassLoader());
        thread.start();
    }

    private void loop() {
        long next = System.nanoTime();
        try {
            while (running) {
                runTasks();
                if (autoTick && System.nanoTime() >= next) {
                    tick();
                    next += 50_000_000L;
                } else {
                    Runnable task = tasks.poll(autoTick ? Math.max(0, next - System.nanoTime()) : 50_000_000L, TimeUnit.NANOSECONDS);
                    if (task != null) runTask(task);
                }
            }
        } catch (Throwable t) {
            failure = t;
            running = false;
            System.err.println(name + " crashed: " + t);
            t.printStackTrace();
        }
        runTasks();
    }

    private void runTask(Runnable task) {
        taskDepth++;
        try {
            task.run();
        } finally {
            taskDepth--;
        }
    }

    private void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) runTask(task);
    }

    public boolean method_18854() { return Thread.currentThread() == thread; }

    public boolean isRunning() { return running; }

    @Override
    public void execute(Runnable task) {
        if (method_18854() && taskDepth == 0) task.run();
        else tasks.add(task);
    }

    public <T> T call(Supplier<T> action) {
        if (method_18854()) return action.get();
        if (!running) throw new IllegalStateException(name + " is not running", failure);
        CompletableFuture<T> result = new CompletableFuture<>();
        tasks.add(() -> {
            try {
                result.complete(action.get());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new IllegalStateException(e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException(name + " did not answer", failure != null ? failure : e);
        }
    }

    public void run(Runnable action) { call(() -> { action.run(); return null; }); }

    public void runTicks(int count) {
        run(() -> {
            for (int i = 0; i < count; i++) {
                runTasks();
                int depth = taskDepth;
                taskDepth = 0;
                try {
                    tick();
                } finally {
                    taskDepth = depth;
                }
            }
            runTasks();
        });
    }

    protected void halt() {
        running = false;
        if (!method_18854() && thread != null) {
            try {
                thread.join(10_000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
