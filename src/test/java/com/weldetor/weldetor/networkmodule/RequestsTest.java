/*
 * Covers the network module against the test portal: RequestPost turns a JSON response into string
 * rows ordered by the given response keys, RequestGCM hands over the raw body, DataParser is
 * probed directly, and NetworkUtility follows the device's connectivity. agent() builds each
 * ApiAgent from a path under the portal's api base. post() runs a request and blocks until its
 * listener fires, returning whatever was delivered.
 */
package com.weldetor.weldetor.networkmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.model.ContentDetailsDataModel;
import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.apiparams.ApiParams;
import com.weldetor.weldetor.networkmodule.network.NetworkUtility;
import com.weldetor.weldetor.networkmodule.parser.DataParser;
import com.weldetor.weldetor.networkmodule.requests.RequestGCM;
import com.weldetor.weldetor.networkmodule.requests.RequestPost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private static final String API = "http://m.newsportal.example/api/";
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final TestSupport.Portal portal = new TestSupport.Portal();
    /**
     * The response is wrapped in a one-element array so that a null response still marks delivery
     * and ends the wait.
     */
    private Object[] delivered;

    private ApiAgent agent(String api, String[] keys, String[] values, String jsonName, String[] responseKeys) {
        return new ApiAgent(API + api, true, keys, values, jsonName, responseKeys);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String[]> post(RequestPost request) throws Exception {
        delivered = null;
        request.setResponseListener(response -> delivered = new Object[]{response});
        request.execute();
        TestSupport.waitUntil(() -> delivered != null);
        return (ArrayList<String[]>) delivered[0];
    }

    @Test
    public void requestPostDeliversRowsInKeyOrder() throws Exception {
        // The response keys title, id and special_filter set the order within each row, so the
        // second of the three tabs arrives as Popular, 2, popular.
        ArrayList<String[]> rows = post(new RequestPost(context, agent("api_tabs", ApiParams.REQUEST_PARAM_TAB_MENU_API,
                new String[]{"key"}, "tabs", new String[]{"title", "id", "special_filter"})));

        assertEquals(3, rows.size());
        assertArrayEquals(new String[]{"Popular", "2", "popular"}, rows.get(1));
    }

    @Test
    public void requestPostSendsItsParamsAndReadsANamedObject() throws Exception {
        // The values "key" and "103" go with the content-details params, and the trailing true has
        // the result read from the single contentDetails object rather than from an array.
        ArrayList<String[]> rows = post(new RequestPost(context, agent("api_single_page", ApiParams.REQUEST_PARAM_CONTENT_DETAILS_API,
                new String[]{"key", "103"}, "contentDetails", ApiParams.RESPONSE_KEY_ARRAY_CONTENT_DETAILS_API), true));

        ContentDetailsDataModel details = new ContentDetailsDataModel(rows.get(0));
        assertEquals("Summit ends with a climate deal", details.getTitle());
        assertEquals("<p>Leaders agreed on new targets. More details follow.</p>", details.getDescription());
        // The item has no attachments, so that field comes back null.
        assertNull(details.getAttachments());
    }

    @Test
    public void failedRequestsDeliverNull() throws Exception {
        String[] keys = ApiParams.REQUEST_PARAM_MAIN_MENU_API;
        // An unknown path, a body lacking the named array, and a stopped server each deliver null
        // instead of rows.
        assertNull(post(new RequestPost(context, agent("no_such_api", keys, new String[]{"key"}, "mainMenu", new String[]{"id"}))));
        // A body without the named array.
        assertNull(post(new RequestPost(context, agent("api_pages", keys, new String[]{"key"}, "tabs", new String[]{"id"}))));
        portal.server.stop();
        assertNull(post(new RequestPost(context, agent("api_pages", keys, new String[]{"key"}, "mainMenu", new String[]{"id"}))));
    }

    @Test
    public void requestGcmDeliversTheRawBody() throws Exception {
        RequestGCM request = new RequestGCM(context, agent("api_pages", ApiParams.REQUEST_PARAM_MAIN_MENU_API,
                new String[]{"key"}, "mainMenu", ApiParams.RESPONSE_KEY_ARRAY_MAINMENU_API));
        request.setResponseListener(response -> delivered = new Object[]{response});
        request.execute();
        TestSupport.waitUntil(() -> delivered != null);

        // Unlike RequestPost, the body is passed on unparsed, so it still starts with the mainMenu
        // array.
        assertTrue(((String) delivered[0]).startsWith("{\"mainMenu\":[{"));
    }

    @Test
    public void parserReturnsNullForNoOrUnreadableBodyAndNullForMissingValues() {
        DataParser parser = new DataParser();
        String[] keys = {"id", "title"};

        // A null or non-JSON body gives null, and so does an array where object mode (the overload
        // taking true) expects an object.
        assertNull(parser.getCoverData(null, "tabs", keys));
        assertNull(parser.getCoverData("<html>", "tabs", keys));
        assertNull(parser.getCoverData(true, "{\"tabs\": []}", "tabs", keys));
        // A JSON null value becomes a Java null in its slot.
        assertArrayEquals(new String[]{"1", null}, parser.getCoverData("{\"tabs\": [{\"id\": \"1\", \"title\": null}]}", "tabs", keys).get(0));
        // In object mode a key missing from the object leaves null in its slot, while present keys
        // keep their place in key order.
        assertArrayEquals(new String[]{null, "T"}, parser.getCoverData(true, "{\"tabs\": {\"title\": \"T\"}}", "tabs", keys).get(0));
    }

    @Test
    public void networkIsAvailableUntilTheDeviceGoesOffline() {
        // The same context reports no network once TestSupport.goOffline has run within the test.
        assertTrue(NetworkUtility.isNetworkAvailable(context));
        TestSupport.goOffline();
        assertFalse(NetworkUtility.isNetworkAvailable(context));
    }
}
