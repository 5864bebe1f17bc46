/*
 * Wraps any object as actions.data, nesting the payload one level under an actions field.
 */
package com.dalsaren.root.network.requests;

public class ParentRequest {
    public ParentRequest(Object data){
        actions = new Data(data);
    }

    Data actions;

    class Data{
        Object data;
        public Data(Object data){
            this.data = data;
        }
    }
}
