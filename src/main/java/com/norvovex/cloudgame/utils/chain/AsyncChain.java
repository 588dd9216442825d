/*
 * Base for the steps that GlobalAsyncChain queues; a step that never calls callNext holds back
 * every step queued after it.
 */
package com.norvovex.cloudgame.utils.chain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One step of an asynchronous chain. process does the step's work and, when done, calls callNext
 * once: true lets the chain go on to the next step, false ends it.
 */
public abstract class AsyncChain<T> {

    protected abstract void process(T data, Function1<Boolean, Unit> callNext);
}
