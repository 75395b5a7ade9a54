/* Stand-in: the recovered code's short name for libGDX's Net.HttpResponse: b() result as a string, c() status. */
package com.badlogic.gdx.j;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

public final class b {
    final Net.HttpResponse response;

    public b(Net.HttpResponse response) { this.response = response; }

    public String b() { return response.getResultAsString(); }

    public HttpStatus c() { return response.getStatus(); }
}
