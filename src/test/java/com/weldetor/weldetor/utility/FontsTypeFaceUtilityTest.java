/*
 * Checks under Robolectric that both asset typefaces load from the application context, and that
 * the Avro loader returns null instead of throwing when given no context.
 */
package com.weldetor.weldetor.utility;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsTypeFaceUtilityTest {

    @Test
    public void bothAssetFontsLoad() {
        assertNotNull(FontsTypeFaceUtility.getDigitalFontTypeFace(RuntimeEnvironment.getApplication()));
        assertNotNull(FontsTypeFaceUtility.getAvroFontTypeFace(RuntimeEnvironment.getApplication()));
        assertNull(FontsTypeFaceUtility.getAvroFontTypeFace(null));
    }
}
