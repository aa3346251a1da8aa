package tmpcheck;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talbeza.hollywoodresort.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AllLayoutsTmpTest {
    @Test
    public void all() throws Exception {
        String names = "calendar_layout footer_swimlane item_action_card_horizontal_list item_body_text item_calendar_error item_calendar_loading item_checkbox_textview item_date_cell item_gds_adaptive_image item_headline_text item_list_view_component item_loading item_month_header item_month_row item_product_card item_quantity_picker_with_recycler item_quick_link item_swimlane_container item_title_text item_upr_event_horizontal_material_card_view item_upr_event_vertical_material_card_view item_upr_gds_button item_upr_gds_list_view item_upr_horizontal_poi_material_card_view item_upr_vertical_poi_material_card_view item_view_pager_with_tabs item_week_header universal_seek_bar upr_action_card_view upr_banner_view upr_bubble_view upr_count_down_progress_view upr_drawable_text_view upr_empty_card_view upr_error_message_view upr_event_material_card_view upr_gds_alert_view upr_gds_text_weight_1 upr_gds_text_weight_2 upr_gds_text_weight_3 upr_gds_text_weight_4 upr_gds_text_weight_5 upr_gds_text_weight_6 upr_no_permission_message_view upr_quantity_picker upr_quick_link_view upr_success_message_view upr_textview_with_drawable";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StringBuilder fails = new StringBuilder();
        for (String n : names.split(" ")) {
            try {
                Field f = R.layout.class.getField(n);
                int id = f.getInt(null);
                ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(activity), id, new FrameLayout(activity), false);
                if (b == null) { fails.append(n).append(": null binding\n"); continue; }
                b.executePendingBindings();
                System.out.println("OK " + n + " -> " + b.getClass().getSimpleName());
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause()!=null && c.getCause()!=c) c = c.getCause();
                fails.append(n).append(": ").append(t).append(" / ").append(c).append("\n");
            }
        }
        System.out.println("FAILS:\n" + fails);
    }
}
