/*
 * Queues AsyncChain steps in FIFO order and runs them one by one. bRunning tells show whether a
 * step is already in progress, and each step's callback polls the next entry.
 */
package com.norvovex.cloudgame.utils.chain;

import java.util.ArrayDeque;
import java.util.Queue;

import kotlin.Unit;

/**
 * Runs the steps given to show one at a time, in the order given: a step starts only after the
 * one before it has called callNext. callNext(false) first drops the steps still waiting; then
 * the step's onDone runs (it may show further steps), then the next step starts. Use from the
 * main thread.
 */
public class GlobalAsyncChain {

    private static class Entry {
        final AsyncChain<String> chain;
        final Runnable onDone;

        Entry(AsyncChain<String> chain, Runnable onDone) {
            this.chain = chain;
            this.onDone = onDone;
        }
    }

    private final Queue<Entry> mQueue = new ArrayDeque<>();
    /**
     * Stays true from a step's start until the queue is found empty, so a show call made during a
     * step only enqueues.
     */
    private boolean bRunning = false;

    public void show(AsyncChain<String> chain, Runnable onDone) {
        mQueue.add(new Entry(chain, onDone));
        if (!bRunning) {
            runNext();
        }
    }

    private void runNext() {
        Entry entry = mQueue.poll();
        if (entry == null) {
            bRunning = false;
            return;
        }
        bRunning = true;
        // An array so that the lambda can flip it; it belongs to this one run of the step.
        final boolean[] bCalled = {false};
        entry.chain.process("", next -> {
            // A step that calls back more than once moves the chain only once.
            if (bCalled[0]) {
                return Unit.INSTANCE;
            }
            bCalled[0] = true;
            if (!next) {
                mQueue.clear();
            }
            if (entry.onDone != null) {
                entry.onDone.run();
            }
            // Called inside the callback, so a step that calls callNext at once starts the next
            // step before its own process returns.
            runNext();
            return Unit.INSTANCE;
        });
    }
}
