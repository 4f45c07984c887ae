/*
 * Inflates the game card of an info, fills it from an AppGame parsed out of JSON, and reads back
 * the texts, visibilities and the intent the price button starts. Three games cover the
 * discounted, limit-free and free price states.
 */
package com.netease.xone.itemview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protocol.meta.AppGame;

/** The game card of an info: its size, rating, price button by price state, and the store link of the button. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoRendererTest {
    final Application app = RuntimeEnvironment.getApplication();

    private View render(String json) {
        // A fresh card on each call, so nothing carries over between the three games.
        View card = View.inflate(app, R.layout.item_view_info_game, null);
        // Gson's default lenient reading accepts the unquoted names and single quotes in the JSON
        // below.
        new GameInfoRenderer(card).renderGame(app, new Gson().fromJson(json, AppGame.class));
        return card;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void sizeRatingAndPriceFollowTheGame() {
        View card = render("{name:'Raid',type:'Android',size:1572864,priceStatus:3,fullPrice:1299,promotionPrice:600,"
                + "rating:87,scheme:'com.example.raid',downloadUrl:'http://store.example/raid'}");
        assertEquals("Raid", text(card, R.id.top_text));
        // size 1572864 is 1.5 x 1048576, shown as 1.5M after the type.
        assertEquals("Android 1.5M", text(card, R.id.middel_text));
        assertEquals(app.getString(R.string.info_game_average, 4.3f), text(card, R.id.bottom_text));
        // Prices are in hundredths: fullPrice 1299 shows as the original ¥12.9, and promotionPrice
        // 600 shows as ¥6.0 on the button.
        assertEquals("¥12.9", text(card, R.id.original_price_text));
        assertEquals("¥6.0", text(card, R.id.right_button));

        card.findViewById(R.id.right_button).performClick();
        // The click starts an activity whose data is the game's downloadUrl;
        // getNextStartedActivity takes that intent off the queue.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("http://store.example/raid", store.getDataString());

        View big = render("{type:'iOS',size:2147483648,priceStatus:2,fullPrice:600}");
        // 2147483648 is 2 x 1073741824, shown as 2.0G.
        assertEquals("iOS 2.0G", text(big, R.id.middel_text));
        // priceStatus 2 puts the limit-free text on the button and keeps the original price
        // visible.
        assertEquals(app.getString(R.string.info_game_price_limitfree), text(big, R.id.right_button));
        assertEquals(View.VISIBLE, big.findViewById(R.id.original_price_text).getVisibility());
        // priceStatus 0, with no other fields, shows the free text and hides the original price.
        View free = render("{priceStatus:0}");
        assertEquals(app.getString(R.string.info_game_price_free), text(free, R.id.right_button));
        assertEquals(View.GONE, free.findViewById(R.id.original_price_text).getVisibility());
    }
}
