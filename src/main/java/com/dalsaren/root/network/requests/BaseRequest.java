/*
 * Declares an empty request type with no fields or behavior.
 */
package com.dalsaren.root.network.requests;

public class BaseRequest {
}
