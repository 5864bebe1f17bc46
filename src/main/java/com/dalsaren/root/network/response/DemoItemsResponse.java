/*
 * Response for demo images; its getters cope with a missing result and normalise image addresses.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class DemoItemsResponse extends BaseResponse {

    public final Result result;

    public DemoItemsResponse(Result result) {
        this.result = result;
    }

    /**
     * Returns null rather than an empty list when result is absent, so callers must check before
     * iterating.
     */
    public List<DemoImage> getItems() {
        if (this.result == null) {
            return null;
        }

        return this.result.elements;
    }

    public static class Result {

        public final List<DemoImage> elements;

        public Result(List<DemoImage> elements) {
        this.elements = elements;
        }
    }

    public static class DemoImage {

        final String url;

        public DemoImage(String url) {
            this.url = url;
        }

        public String getUrl() {
            if (this.url == null) {
                return null;
            }

            if (this.url.startsWith("http")) {
                return this.url;
            } else {
                return "http:" + this.url;
            }
        }
    }
}
