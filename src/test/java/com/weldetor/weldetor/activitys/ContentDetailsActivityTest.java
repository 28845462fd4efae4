/*
 * Opens the details screen directly, with a ContentDataModel extra built from seven positional
 * values. It checks the title text and that the HTML excerpt renders as styled text that keeps its
 * bold part as a bold span. It also checks that the top image has a drawable set.
 */
package com.weldetor.weldetor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.model.ContentDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailsActivityTest {

    @Test
    public void showsTitleStyledExcerptAndThumbnailPlaceholder() {
        // The values are positional and mapped by ContentDataModel's constructor; as the
        // assertions show, index 1 becomes the title and index 4 the excerpt.
        ContentDataModel item = new ContentDataModel(new String[]{"101", "Budget passed", "", "Desk",
                "<p>The budget was <b>passed</b>.</p>", "news", "http://m.newsportal.example/images/101.png"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailsActivity.class)
                .putExtra("contentDetails", item);
        ContentDetailsActivity details = Robolectric.buildActivity(ContentDetailsActivity.class, intent).setup().get();

        assertEquals("Budget passed", ((TextView) details.findViewById(R.id.txtVwTitle)).getText().toString());
        Spanned excerpt = (Spanned) ((TextView) details.findViewById(R.id.txtVwDetails)).getText();
        // trim is needed because the rendered paragraph tags add trailing line breaks.
        assertEquals("The budget was passed.", excerpt.toString().trim());
        // Index 0 assumes the bold span is the first StyleSpan in the text.
        StyleSpan bold = excerpt.getSpans(0, excerpt.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("passed", excerpt.subSequence(excerpt.getSpanStart(bold), excerpt.getSpanEnd(bold)).toString());
        // Checks only that some drawable is set, not which image it is.
        assertNotNull(((ImageView) details.findViewById(R.id.imageViewTopBar)).getDrawable());
    }
}
