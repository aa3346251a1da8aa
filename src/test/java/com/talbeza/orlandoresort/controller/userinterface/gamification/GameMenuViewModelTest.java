package com.talbeza.orlandoresort.controller.userinterface.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpComponentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A game menu as the server sends it becomes the menu's tiles: the header first, then each
 * section by its column count and item kinds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenuViewModelTest {

    static final String THEME = "{\"alertBackgroundHexColor\":\"#102030\",\"alertTextHexColor\":\"#FFFFFF\","
            + "\"answerTextHexColor\":\"#111111\",\"backgroundHexColor\":\"#222222\",\"backgroundImageUrl\":\"https://img/bg.png\","
            + "\"correctAnswerHexColor\":\"#00AA00\",\"dividerHexColor\":\"#333333\",\"highlightHexColor\":\"#FFCC00\","
            + "\"incorrectAnswerHexColor\":\"#CC0000\",\"leaderboardPrimaryHexColor\":\"#0044CC\",\"primaryHexColor\":\"#445566\","
            + "\"questionActionTextHexColor\":\"#AAAAAA\",\"questionSecondaryTextHexColor\":\"#BBBBBB\",\"questionTextHexColor\":\"#CCCCCC\","
            + "\"secondaryHexColor\":\"#DDDDDD\",\"primaryTextHexColor\":\"#EEEEEE\",\"titleBarHexColor\":\"#010203\","
            + "\"titleBarText\":\"Play\",\"triviaHomeScoreBackgroundHexColor\":\"#040506\"}";

    static GamificationTheme theme() {
        return new GamificationTheme(new Gson().fromJson(THEME, TriviaTheme.class));
    }

    private static String item(String type, String menuType, String imageUrl, String linkText, String linkId) {
        return "{\"type\":\"" + type + "\",\"menuType\":\"" + menuType + "\""
                + (imageUrl != null ? ",\"imageUrl\":\"" + imageUrl + "\"" : "")
                + (linkText != null ? ",\"linkText\":\"" + linkText + "\"" : "")
                + ",\"imageAltText\":\"alt " + linkId + "\""
                + ",\"ixpLinkedComponent\":{\"contentId\":\"" + linkId + "\",\"type\":\"ixpMenu\"}}";
    }

    private static List<Object> items(GameMenuViewModel viewModel) {
        ItemAdapter adapter = (ItemAdapter) viewModel.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    private final List<String> clicks = new ArrayList<>();

    private final GamificationListener listener = (contentId, type, title) -> clicks.add(contentId + "/" + type);

    @Test
    public void theMenuBecomesHeaderHeroPairsAndTilesInSectionOrder() {
        String json = "{\"statusCode\":200,\"result\":{\"contentId\":\"menu-1\",\"description\":\"Find them all\","
                + "\"heroImageUrl\":\"https://img/hero.png\",\"sections\":["
                // one hero with an image
                + "{\"columnCount\":1,\"contentIds\":[" + item("ixpMenu", "Hero (2x1)", "https://img/h.png", null, "a") + "]},"
                // three squares with link text: a non-hero pair, then the odd one alone
                + "{\"columnCount\":2,\"contentIds\":[" + item("ixpTile", "Square (1x1)", "https://img/1.png", "One", "b") + ","
                + item("ixpTile", "Square (1x1)", "https://img/2.png", "Two", "c") + ","
                + item("ixpTile", "Square (1x1)", "https://img/3.png", "Three", "d") + "]},"
                // two images without link text: two columns of images
                + "{\"columnCount\":2,\"contentIds\":[" + item("ixpTile", "Tall (1x2)", "https://img/4.png", null, "e") + ","
                + item("ixpTile", "Tall (1x2)", "https://img/5.png", null, "f") + "]},"
                // a link without image is a highlighted text tile, a tile with image a full-width image
                + "{\"columnCount\":1,\"contentIds\":[" + item("ixpLink", "Square (1x1)", null, "Messages", "g") + "]},"
                + "{\"columnCount\":1,\"contentIds\":[" + item("ixpTile", "BIO (1x1)", "https://img/6.png", null, "h") + "]},"
                // other column counts are skipped
                + "{\"columnCount\":3,\"contentIds\":[" + item("ixpTile", "Square (1x1)", "https://img/7.png", "x", "i") + "]}"
                + "]}}";
        IxpComponentResponse response = new Gson().fromJson(json, IxpComponentResponse.class);
        GameMenuViewModel viewModel = new GameMenuViewModel(listener, theme(), 375, 16, 16);

        viewModel.bindResponse(response);
        viewModel.bindResponse(response);

        List<Object> items = items(viewModel);
        assertEquals(7, items.size());
        assertTrue(items.get(0) instanceof MenuHeaderItem);
        assertTrue(((MenuHeaderItem) items.get(0)).hasDescription());
        assertEquals(136, ((MenuHeaderItem) items.get(0)).getImageSize());
        assertTrue(items.get(1) instanceof HeroItem);
        assertEquals("a", ((HeroItem) items.get(1)).getLinkUrl());
        NonHeroComponentItem pair = (NonHeroComponentItem) items.get(2);
        assertEquals("b", pair.getLinkUrl());
        assertEquals("c", pair.getSecondaryLinkUrl());
        assertEquals(View.VISIBLE, pair.getSecondaryState());
        NonHeroComponentItem single = (NonHeroComponentItem) items.get(3);
        assertEquals("d", single.getLinkUrl());
        assertEquals(View.INVISIBLE, single.getSecondaryState());
        TwoColumnImagesItem images = (TwoColumnImagesItem) items.get(4);
        assertEquals("e", images.getFirstLinkUrl());
        assertEquals("f", images.getSecondLinkUrl());
        FullWidthTextItem text = (FullWidthTextItem) items.get(5);
        assertEquals("Messages", text.getTitle());
        assertEquals("ixpMenu", text.getLinkText());
        FullWidthImageItem image = (FullWidthImageItem) items.get(6);
        assertEquals(375, image.getImageSize());
    }

    @Test
    public void sectionsWithoutItemsAddNothing() {
        String json = "{\"statusCode\":200,\"result\":{\"contentId\":\"menu-1\",\"description\":\"Find them all\","
                + "\"heroImageUrl\":\"https://img/hero.png\",\"sections\":["
                + "{\"columnCount\":1,\"contentIds\":[]},{\"columnCount\":1},{\"columnCount\":2},"
                + "{\"columnCount\":1,\"contentIds\":[" + item("ixpTile", "BIO (1x1)", "https://img/6.png", null, "h") + "]}"
                + "]}}";
        GameMenuViewModel viewModel = new GameMenuViewModel(listener, theme(), 375, 16, 16);

        viewModel.bindResponse(new Gson().fromJson(json, IxpComponentResponse.class));

        List<Object> items = items(viewModel);
        assertEquals(2, items.size());
        assertTrue(items.get(1) instanceof FullWidthImageItem);
    }
}
