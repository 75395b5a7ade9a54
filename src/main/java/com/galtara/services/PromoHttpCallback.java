package com.galtara.services;

import com.badlogic.gdx.e_2;

final class PromoHttpCallback implements com.badlogic.gdx.j.c {
    @Override
    public final void a(com.badlogic.gdx.j.b httpResponse) {
        // A non-200 status is logged, and only a 200 answer's body is handed to the parser
        // below.
        if(httpResponse.c().getStatusCode() != 200) {
            e_2.a.a("CrossPromotionService", "Http error code:" + httpResponse.c().getStatusCode());
        }

        if(httpResponse.c().getStatusCode() == 200) PromoConfigParser.parseConfig(httpResponse.b());
    }

    @Override
    public final void a(Throwable t) {
        e_2.a.a("CrossPromotionService", "Http exception:", t);
    }
}
