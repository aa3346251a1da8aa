package com.talbeza.orlandoresort.controller.userinterface.addons;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingActivity;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The store's add-ons page asks for the catalog's categories, then the extras category, and lists its products with their content titles, priced. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddOnsPageTest extends ShoppingTestBase {

    @Test
    public void theExtrasCategoryListsItsProducts() throws Exception {
        backend.reply("/cp/catalog/category", 200, "{\"result\":[{\"id\":\"CAT-7\",\"name\":\"Extras\"}]}");
        backend.reply("/cp/catalog/subcategory/CAT-7", 200, "{\"result\":[{\"id\":\"SUB-1\",\"name\":\"Dining\",\"products\":"
                + "[{\"name\":\"Dining Plan\",\"partNumber\":\"DINING-1\",\"attributes\":[{\"identifier\":\"TCMID1\",\"values\":\"tcm:7\"}],"
                + "\"skus\":[{\"partNumber\":\"DINING-1\",\"age\":\"ADULT\",\"price\":{\"value\":\"39.00\",\"currency\":\"USD\"}}]}]}]}");
        backend.reply("/cp/content/pages", 200, "{\"statusCode\":200,\"result\":{\"tcm:7\":{\"title\":\"Quick meals\"}}}");

        Activity store = Robolectric.buildActivity(ShoppingActivity.class,
                ShoppingActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        run(50);

        assertTrue(texts(store.getWindow().getDecorView()).toString(),
                texts(store.getWindow().getDecorView()).containsAll(Arrays.asList("Dining", "Quick meals", "$39.00")));
    }
}
