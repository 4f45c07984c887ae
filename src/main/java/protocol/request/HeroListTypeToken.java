/*
 * Captures the generic type List<FknsgDatabaseHeroVO> so HeroListTransaction can have Gson parse
 * the hero array into it.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.FknsgDatabaseHeroVO;

class HeroListTypeToken extends TypeToken<List<FknsgDatabaseHeroVO>> {

    HeroListTypeToken(HeroListTransaction owner) {
        super();
        this.owner = owner;
    }

    final HeroListTransaction owner;
}
