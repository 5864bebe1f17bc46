/*
 * Response that carries search hints as strings, together with a prefix string.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

import java.util.ArrayList;

public class SearchHintResponse extends BaseResponse {
    public ArrayList<String> hints;
    public String prefix;
}
