package com.me.bubbles.inappbilling.util;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;

/** Consumes purchases off the UI thread, then hands the results to the listener through the handler. */
final class ConsumeRunner implements Runnable {
    final IabHelper helper;
    final List<Purchase> purchases;
    final IabHelper.ConsumeFinishedListener listener;
    final Handler handler;

    ConsumeRunner(IabHelper helper, List<Purchase> purchases, IabHelper.ConsumeFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        List<IabResult> results = new ArrayList<IabResult>();
        for (Purchase purchase : purchases) {
            results.add(helper.consume(purchase));
        }
        if (listener != null) {
            handler.post(new ResultDispatcher(this, results));
        } else {
            handler.post(new NoOpTask(this, results));
        }
    }
}
