/*
 * Bundles everything one API call needs: the full URL, a POST flag, request parameter keys with
 * their values, and, for the reply, the JSON array name and the object keys to read. RequestGCM
 * and RequestPost read it once in their constructors to set up the request. The arrays are stored
 * and returned as the same references, so changing a passed-in array later changes what the agent
 * returns.
 */
package com.weldetor.weldetor.networkmodule.apiparams;

import java.util.Arrays;

/**
 * Class to configure http request parameters and handle response parameters
 */
public class ApiAgent {
    private String fullApiLink;
    private boolean isPostRequest;
    /**
     * Paired with requestParameterValueArray by index; a key with no value at its index is sent
     * with an empty string by the request builders.
     */
    private String[] requestParameterArray;
    private String[] requestParameterValueArray;

    private String jsonArrayIndex;
    private String[] responseKeyArray;

    public ApiAgent(String fullApiLink, boolean isPostRequest, String[] requestParameterArray, String[] requestParameterValueArray, String jsonArrayIndex, String[] responseKeyArray){
        this.fullApiLink = fullApiLink;
        this.jsonArrayIndex = jsonArrayIndex;
        this.isPostRequest = isPostRequest;
        this.requestParameterArray = requestParameterArray;
        this.requestParameterValueArray = requestParameterValueArray;
        this.responseKeyArray = responseKeyArray;
    }

    public String getFullApiLink() {
        return fullApiLink;
    }

    public String getJsonArrayIndex() {
        return jsonArrayIndex;
    }

    public boolean isPostRequest() {
        return isPostRequest;
    }

    public String[] getRequestParameterArray() {
        return requestParameterArray;
    }

    public String[] getRequestParameterValueArray() {
        return requestParameterValueArray;
    }

    public String[] getResponseKeyArray() {
        return responseKeyArray;
    }

    @Override
    public String toString() {
        return "ApiAgent{" +
                "fullApiLink='" + fullApiLink + '\'' +
                ", jsonArrayIndex='" + jsonArrayIndex + '\'' +
                ", isPostRequest=" + isPostRequest +
                ", requestParameterArray=" + Arrays.toString(requestParameterArray) +
                ", requestParameterValueArray=" + Arrays.toString(requestParameterValueArray) +
                ", responseKeyArray=" + Arrays.toString(responseKeyArray) +
                '}';
    }
}
