package com.dalsaren.root.core.api.user;

/**
 *
 * This Exception indicates that user tried to execute operation that is only available
 * to authenticated users
 */
public class NotAuthenticatedException extends Exception {

}
