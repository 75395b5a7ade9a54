/*
 * Receives the result of a libGDX HTTP request for the cross-promotion config. The body of a 200
 * response is passed as a string to PromoConfigParser.parseConfig. Any other status is only logged
 * under the CrossPromotionService tag, and transport failures are logged together with their
 * throwable.
 */
package com.galtara.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

final class PromoHttpCallback implements Net.HttpResponseListener {
    @Override
    public final void handleHttpResponse(Net.HttpResponse httpResponse) {
        // A non-200 status is logged, and only a 200 answer's body is handed to the parser
        // below.
        if(httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
            Gdx.app.log("CrossPromotionService", "Http error code:" + httpResponse.getStatus().getStatusCode());
        }

        if(httpResponse.getStatus().getStatusCode() == HttpStatus.SC_OK) PromoConfigParser.parseConfig(httpResponse.getResultAsString());
    }

    @Override
    public final void failed(Throwable t) {
        Gdx.app.log("CrossPromotionService", "Http exception:", t);
    }

    /**
     * A cancelled request is ignored, so nothing is parsed or logged.
     */
    @Override
    public final void cancelled() {
    }
}
