/*
 * HTTP method names and the read and connect timeout values for network requests.
 */
package com.weldetor.weldetor.networkmodule.network;

public class NetworkConstants {
    public static final String REQUEST_METHOD_POST = "POST";
    public static final String REQUEST_METHOD_GET = "GET";
    public static final int READ_TIMEOUT = 10000;
    public static final int CONNECT_TIMEOUT = 15000;
}
