/*
 * Runs a mutual like against the in-process test backend through the app's own network and like
 * code. The two accounts take turns as the signed-in user. deckCardOrNull asks match/play for one
 * round of cards restricted to age 80 and picks out the wanted uid. like sends a LIKED action and
 * blocks until its reply comes. Both helpers wait on an AtomicReference that the callback fills,
 * and the final check reads the backend's match relations directly.
 */
package com.ixteno.xpal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.card.CardStatus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import xpalserver.BackendServer;

/**
 * Two accounts made by sign_up sign in in turn, find each other in the card deck (match/play, read with
 * People.fromJSON as the Hot deck does) and like each other through BusiLogic.doLikeAction: the second like matches.
 */
@RunWith(XpalTestRunner.class)
public class MatchScenarioTest {
    /**
     * Both accounts are born exactly this many years ago, and the deck request asks for this age
     * only.
     */
    private static final int AGE = 80;

    @Test
    public void twoNewAccountsSeeEachOtherInTheDeckAndMatchByLikingEachOther() {
        BackendServer server = TestBackend.get();
        // born on a first of January 80 years ago: the deck's age filter then leaves out other tests' accounts
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - AGE) + "-01-01";
        TestSession.User max = TestSession.signUp("Max", 1, birthday), eve = TestSession.signUp("Eve", 2, birthday);

        TestSession.logIn(max, false);
        People eveCard = deckCard(eve.uid);
        assertEquals("Eve", eveCard.getNickname());
        assertEquals(2, eveCard.gender);
        // The first like is one-sided and answers match 0; the default of -1 makes a reply without
        // the field fail too.
        assertEquals(0, like(eveCard).optInt("match", -1));
        assertNull(deckCardOrNull(eve.uid)); // acted-on cards leave the deck

        TestSession.logIn(eve, false);
        People maxCard = deckCard(max.uid);
        assertEquals("Max", maxCard.getNickname());
        // Eve's like answers Max's earlier one, so this reply carries match 1.
        assertEquals(1, like(maxCard).optInt("match", -1));
        boolean matched = false;
        // A match may be stored in either direction, so both orders are accepted.
        for (Map<String, Object> m : server.relations("match"))
            matched |= m.get("from").equals(eve.uid) && m.get("to").equals(max.uid) || m.get("from").equals(max.uid) && m.get("to").equals(eve.uid);
        assertTrue(matched);
    }

    private static People deckCard(String uid) {
        People p = deckCardOrNull(uid);
        assertNotNull("user " + uid + " in the deck", p);
        return p;
    }

    /** One round of the Hot deck's match/play request (type 1, 16 cards, age filter AGE), the card of uid or null. */
    private static People deckCardOrNull(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("num", "16");
        SearchFilter filter = new SearchFilter();
        filter.setMinAge(AGE);
        filter.setMaxAge(AGE);
        SearchFilter.fillRequestParams(filter, params);
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        NetworkService.getInstance().submitRequest(XpalApp.getContext(), "match/play", params, callback(reply), false);
        TestSession.waitFor("match/play", () -> reply.get() != null);
        JSONArray cards = reply.get().optJSONArray("match");
        // A reply with no match array, such as a failure, counts as no card.
        for (int i = 0; cards != null && i < cards.length(); i++) {
            People p = People.fromJSON(cards.optJSONObject(i));
            if (uid.equals(p.getId())) return p;
        }
        return null;
    }

    private static JSONObject like(People card) {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        // reply::set receives the action's reply, which waitFor then polls for.
        BusiLogic.doLikeAction(XpalApp.getContext(), card, CardStatus.LIKED, reply::set);
        TestSession.waitFor("match/action", () -> reply.get() != null);
        return reply.get();
    }

    /**
     * Success and failure both store the reply, so waitFor ends either way and the caller's
     * assertions decide the outcome.
     */
    private static NetworkService.OnResponseCallBack callback(AtomicReference<JSONObject> into) {
        return new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                into.set(response);
            }

            @Override
            public void onFail(JSONObject response) {
                into.set(response);
            }
        };
    }
}
