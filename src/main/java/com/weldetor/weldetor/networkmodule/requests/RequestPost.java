/*
 * Sends the ApiAgent's parameters as a POST through BaseNetwork, like RequestGCM, but parses the
 * reply with DataParser.getCoverData into a list and hands that list to a listener. isJsonObj
 * chooses which getCoverData overload runs; the two-argument constructor leaves it false. The
 * parse result is kept in arrayList between onBackgroundTask and onTaskComplete.
 */
package com.weldetor.weldetor.networkmodule.requests;

import android.content.Context;
import android.util.Log;

import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.network.BaseNetwork;
import com.weldetor.weldetor.networkmodule.network.NetworkConstants;
import com.weldetor.weldetor.networkmodule.parser.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

public class RequestPost extends BaseNetwork {
    private ResponseListener responseListener;
    /**
     * Element type depends on what DataParser returns; it stays null until onBackgroundTask runs,
     * and null is passed on if the parser returns null.
     */
    private ArrayList<?> arrayList;
    private boolean isJsonObj;

    public interface ResponseListener{
        void onResponse(Object response);
    }

    public void setResponseListener(ResponseListener responseListener){
        this.responseListener = responseListener;
    }

    /*
     * Construct URL-Parameters-Request-Method
     */
    public RequestPost(Context context, ApiAgent apiAgent) {
        super(context);

        setRequestUrl(apiAgent.getFullApiLink(), NetworkConstants.REQUEST_METHOD_POST, apiAgent.getJsonArrayIndex(), apiAgent.getResponseKeyArray());
        //Build Request parameters
        buildParams(apiAgent.getRequestParameterArray(), apiAgent.getRequestParameterValueArray());
    }

    /**
     * Identical to the two-argument constructor except that it records isJsonObj for use when the
     * reply arrives.
     */
    public RequestPost(Context context, ApiAgent apiAgent, boolean isJsonObj) {
        super(context);
        this.isJsonObj = isJsonObj;

        setRequestUrl(apiAgent.getFullApiLink(), NetworkConstants.REQUEST_METHOD_POST, apiAgent.getJsonArrayIndex(), apiAgent.getResponseKeyArray());
        //Build Request parameters
        buildParams(apiAgent.getRequestParameterArray(), apiAgent.getRequestParameterValueArray());
    }

    /*
     * Construct request parameters
     */
    private void buildParams(String[] apiParamTestKey, String[] appAPIKeyParamValue) {

        // Builds the same map as RequestGCM: a key with no value at its index is sent as an empty
        // string, and surplus values are dropped.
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
    public void onBackgroundTask(String json, String jsonArrayIndex, String[] jsonObjectKeys) {
        DataParser dataParser = new DataParser();
        // With isJsonObj true the flag is passed into the four-argument overload; otherwise the
        // three-argument one is used.
        if(isJsonObj){
            arrayList = dataParser.getCoverData(isJsonObj, json, jsonArrayIndex, jsonObjectKeys);
        } else{
            arrayList = dataParser.getCoverData(json, jsonArrayIndex, jsonObjectKeys);
        }

        if(arrayList != null){
            Log.d("test", "list Size: " + arrayList.size());
        }
    }

    @Override
    public void onTaskComplete() {
        if(responseListener != null) responseListener.onResponse(arrayList);
    }

}
