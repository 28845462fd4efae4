/*
 * Checks, under Robolectric, that ContentListAdapter counts every item it is given and reports
 * view type 0 at positions that are multiples of ten and type 1 everywhere else.
 */
package com.weldetor.weldetor.adapter;

import static org.junit.Assert.assertEquals;

import com.weldetor.weldetor.model.ContentDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContentListAdapterTest {

    @Test
    public void everyTenthRowUsesTheLargeLayout() {
        ArrayList<ContentDataModel> items = new ArrayList<>();
        // Twenty-one items cover positions 0 to 20, so exactly three rows (0, 10 and 20) expect
        // type 0 and the other eighteen expect type 1.
        for (int i = 0; i < 21; i++) items.add(new ContentDataModel(new String[]{"" + i}));
        ContentListAdapter adapter = new ContentListAdapter(RuntimeEnvironment.getApplication(), items);

        assertEquals(21, adapter.getItemCount());
        for (int position = 0; position < 21; position++) {
            assertEquals("position " + position, position % 10 == 0 ? 0 : 1, adapter.getItemViewType(position));
        }
    }
}
