/*
 * One constant for each kind of request the SDK sends to its server.
 */
package com.dorlebex.sdk.api.server_connect;

public enum SdkRequestType {
    VALIDATE_SDK, LOAD_SDK_CONTENT, LOAD_WATERFALL, GET_COUNTRY_CODE
}
