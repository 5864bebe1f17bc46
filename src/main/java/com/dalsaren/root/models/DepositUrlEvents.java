/*
 * Names two event kinds, one for plans and one for earnings.
 */
package com.dalsaren.root.models;

public enum DepositUrlEvents {

    OPEN_PLANS,
    OPEN_EARNINGS
}
