/* Stand-in: the recovered code's short name for libGDX's Net.HttpResponseListener: a(response) handled, a(Throwable) failed. */
package com.badlogic.gdx.j;

import com.badlogic.gdx.Net;

public interface c extends Net.HttpResponseListener {
    void a(b response);

    void a(Throwable t);

    @Override default void handleHttpResponse(Net.HttpResponse response) { a(new b(response)); }

    @Override default void failed(Throwable t) { a(t); }

    @Override default void cancelled() { }
}
