/*
 * Sends the ApiAgent's parameters as a POST through BaseNetwork and passes the raw response
 * string, unparsed, to a listener. The constructor hands the URL, method, JSON array name and
 * response keys to the base class, then turns the key and value arrays into a parameter map.
 * onBackgroundTask only stores the response, ignoring the array name and keys, and onTaskComplete
 * forwards it.
 */
package com.weldetor.weldetor.networkmodule.requests;

import android.content.Context;
import android.util.Log;

import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.network.BaseNetwork;
import com.weldetor.weldetor.networkmodule.network.NetworkConstants;

import java.util.HashMap;

public class RequestGCM extends BaseNetwork {

    private ResponseListener responseListener;
    private String response;

    public void setResponseListener(ResponseListener responseListener){
        this.responseListener = responseListener;
    }

    public interface ResponseListener{
        void onResponse(Object response);
    }
    /*
     * Construct URL-Parameters-Request-Method
     */
    public RequestGCM(Context context, ApiAgent apiAgent) {
        super(context);

        setRequestUrl(apiAgent.getFullApiLink(), NetworkConstants.REQUEST_METHOD_POST, apiAgent.getJsonArrayIndex(), apiAgent.getResponseKeyArray());
        //Build Request parameters
        buildParams(apiAgent.getRequestParameterArray(), apiAgent.getRequestParameterValueArray());
    }

    /*
     * Construct request parameters
     */
    private void buildParams(String[] apiParamTestKey, String[] appAPIKeyParamValue) {

        // Every key is sent and values pair by index: keys {MACHINE_KEY, content_id} with values
        // {v} give MACHINE_KEY=v and an empty content_id. Extra values are ignored, and a repeated
        // key keeps its last value.
        int apiParamKeyArrayLength = apiParamTestKey.length;
        int appAPIKeyArrayLength = appAPIKeyParamValue.length;

        HashMap<String, String> requestParams = new HashMap<>();

        for(int i = 0; i < apiParamKeyArrayLength; i++){
            if(i < appAPIKeyArrayLength){
                Log.d("API", "Param: " + apiParamTestKey[i]);
                requestParams.put(apiParamTestKey[i], appAPIKeyParamValue[i]);
            } else {
                requestParams.put(apiParamTestKey[i], "");
            }
        }

        setRequestParams(requestParams);
    }

    @Override
    public void onBackgroundTask(String response, String jsonArrayIndex, String[] jsonObjectKeys) {
        this.response = response;
        if(this.response != null){
            Log.d("debud", "Responce: " + this.response);
        }
    }

    @Override
    public void onTaskComplete() {
        // The listener receives whatever onBackgroundTask stored, which may be null.
        if(responseListener != null) responseListener.onResponse(response);
    }

}
