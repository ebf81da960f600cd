// Stand-in for Minecraft's BlockableEventLoop: a thread running tasks and ticks.
package net.minecraft.server;

import java.util.concurrent.*;
import java.util.function.Supplier;

public abstract class GameThread implements Executor {
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private final String name;
    private volatile Thread thread;
    private volatile boolean running, autoTick;
    private int depth;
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
                    Runnable t = tasks.poll(autoTick ? next - System.nanoTime() : 50_000_000L, TimeUnit.NANOSECONDS);
                    if (t != null) runTask(t);
                }
            }
        } catch (Throwable t) {
            running = false;
            t.printStackTrace();
        }
        runTasks();
    }
    private void runTask(Runnable task) {
        depth++;
        try { task.run(); } finally { depth--; }
    }
    private void runTasks() {
        for (Runnable t; (t = tasks.poll()) != null; ) runTask(t);
    }
    public boolean method_18854() { return Thread.currentThread() == thread; }
    public boolean isRunning() { return running; }
    public void execute(Runnable task) {
        if (method_18854() && depth == 0) task.run(); else tasks.add(task);
    }
    public <T> T call(Supplier<T> action) {
        if (method_18854()) return action.get();
        if (!running) throw new IllegalStateException(name + " is not running");
        try {
            // Waits at most 30 seconds and then throws IllegalStateException, while Minecraft's
            // blocking waits have no such limit.
            return CompletableFuture.supplyAsync(action, tasks::add).get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error r) throw r;
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException(name + " did not answer", e);
        }
    }
    public void run(Runnable action) { call(() -> { action.run(); return null; }); }
    public void runTicks(int n) {
        run(() -> {
            for (int i = 0; i < n; i++) {
                runTasks();
                int d = depth;
                depth = 0;
                try { tick(); } finally { depth = d; }
            }
            runTasks();
        });
    }
    protected void halt() {
        running = false;
        if (!method_18854()) try { thread.join(10_000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
