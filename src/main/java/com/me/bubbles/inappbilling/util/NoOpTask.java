/*
 * A Runnable whose run does nothing; it stores the runner and list it receives but never reads
 * them.
 */
package com.me.bubbles.inappbilling.util;

import java.util.List;

final class NoOpTask implements Runnable {
    final ConsumeRunner owner;
    final List purchases;
    
    NoOpTask(ConsumeRunner runner, List list) {
        owner = runner;
        purchases = list;
    }
    
    @Override
    public final void run() {
    }
}
