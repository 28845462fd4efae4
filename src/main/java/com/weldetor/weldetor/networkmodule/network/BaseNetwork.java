/*
 * Base class for a single HTTP call. A subclass sets the URL, the method, the JSON array name and
 * the response keys, optionally sets the form parameters, and then calls execute. request runs on
 * an AsyncTask worker thread. Its body, or null on any non-200 status or exception, is passed with
 * the stored array name and keys to onBackgroundTask on that same thread. onTaskComplete then runs
 * on the main thread. Only a POST sends the parameters, as a UTF-8 form body.
 */
package com.weldetor.weldetor.networkmodule.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one HTTP request off the main thread. The response body, or null when the request failed,
 * goes to onBackgroundTask on the background thread; onTaskComplete follows on the main thread.
 */
public abstract class BaseNetwork {
    private Context mContext;
    private String requestUrl;
    private String requestMethod;
    private String jsonArrayIndex;
    private String[] responseKeys;
    private HashMap<String, String> requestParams = new HashMap<>();

    public BaseNetwork(Context context) {
        mContext = context;
    }

    /**
     * Must be called before execute. The array name and the keys are not used here; they are only
     * passed through to onBackgroundTask.
     */
    public void setRequestUrl(String requestUrl, String requestMethod, String jsonArrayIndex, String[] responseKeys) {
        this.requestUrl = requestUrl;
        this.requestMethod = requestMethod;
        this.jsonArrayIndex = jsonArrayIndex;
        this.responseKeys = responseKeys;
    }

    /**
     * Replaces the default empty map with the caller's map. If the map is null, a POST fails
     * inside request and yields a null response.
     */
    public void setRequestParams(HashMap<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public void execute() {
        // Each call starts a new task, so two calls send two requests that share this object's
        // fields.
        new RequestTask().execute();
    }

    public abstract void onBackgroundTask(String response, String jsonArrayIndex, String[] jsonObjectKeys);

    public abstract void onTaskComplete();

    private class RequestTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Parsing or storing the result belongs in onBackgroundTask, which runs off the main
            // thread and must accept a null response.
            onBackgroundTask(request(), jsonArrayIndex, responseKeys);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs after onBackgroundTask has returned, so whatever that method stored is already
            // in place.
            onTaskComplete();
        }
    }

    private String request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(requestUrl).openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setReadTimeout(NetworkConstants.READ_TIMEOUT);
            connection.setConnectTimeout(NetworkConstants.CONNECT_TIMEOUT);
            // The constant is written first so that a null method simply sends no body.
            if (NetworkConstants.REQUEST_METHOD_POST.equals(requestMethod)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream output = connection.getOutputStream();
                // The body is written before getResponseCode, because reading the response code
                // sends the request.
                output.write(encodeParams().getBytes("UTF-8"));
                output.close();
            }
            // Any status other than 200, such as 201 or 204, counts as a failure and gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("BaseNetwork", requestUrl + ": HTTP " + connection.getResponseCode());
                return null;
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count;
            // Reads in chunks of 1024 bytes until the end of the stream. Only the bytes read each
            // time are copied, so a short last read adds no stale bytes.
            while ((count = input.read(data)) != -1) {
                body.write(data, 0, count);
            }
            input.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.d("BaseNetwork", requestUrl + ": " + e);
            return null;
        } finally {
            // Runs on every path, including the early null returns.
            if (connection != null) connection.disconnect();
        }
    }

    private String encodeParams() throws Exception {
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> param : requestParams.entrySet()) {
            // A separator goes only between pairs: {a=1, b=x y} gives a=1&b=x+y. The pair order
            // follows HashMap iteration, not insertion order.
            if (encoded.length() > 0) encoded.append('&');
            // A null value is sent as an empty one, for example "key=".
            String value = param.getValue() == null ? "" : param.getValue();
            encoded.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return encoded.toString();
    }
}
