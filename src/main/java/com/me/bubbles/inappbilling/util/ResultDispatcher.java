/*
 * Passes the first list element, cast to IabResult, to the runner's consume listener; an empty
 * list or another element type makes run throw.
 */
package com.me.bubbles.inappbilling.util;

import java.util.List;

final class ResultDispatcher implements Runnable {
    final ConsumeRunner owner;
    final List purchases;

    ResultDispatcher(ConsumeRunner runner, List list) {
        owner = runner;
        purchases = list;
    }

    @Override
    public final void run() {
        IabHelper.ConsumeFinishedListener listener = owner.listener;
        listener.onConsumeFinished((IabResult) purchases.get(0));
    }
}
