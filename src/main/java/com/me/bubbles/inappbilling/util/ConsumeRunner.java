/*
 * Runs on a worker thread started by consumeAsync. It consumes each purchase in order through the
 * helper, collects one result per purchase, and then posts the results to the helper's UI handler.
 */
package com.me.bubbles.inappbilling.util;

import java.util.ArrayList;
import java.util.List;

/** Consumes purchases off the UI thread, then hands the results to the listener on the UI thread. */
final class ConsumeRunner implements Runnable {
    final IabHelper helper;
    final List<Purchase> purchases;
    final IabHelper.ConsumeFinishedListener listener;

    ConsumeRunner(IabHelper helper, List<Purchase> purchases, IabHelper.ConsumeFinishedListener listener) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
    }

    @Override
    public final void run() {
        List<IabResult> results = new ArrayList<IabResult>();
        for (Purchase purchase : purchases) {
            results.add(helper.consume(purchase));
        }
        if (listener != null) {
            // Results always go back through the handler; without a listener, a task that does
            // nothing is posted instead.
            helper.handler.post(new ResultDispatcher(this, results));
        } else {
            helper.handler.post(new NoOpTask(this, results));
        }
    }
}
