package com.dalsaren.root.network.response;

/**
 * Reply of a batch call, the mirror of ParentRequest: the payload sits at actions.data, e.g.
 * {"actions":{"data":{"type":"success", ...}}}. Errors come inside the payload.
 */
public class ParentResponse<T> {

    /**
     * Gson fills package-private fields by reflection, so no setters are needed.
     */
    Actions<T> actions;

    static class Actions<T> {
        T data;
    }

    /**
     * Null when the reply has no actions.
     */
    public T getData() {
        return actions == null ? null : actions.data;
    }
}
