/*
 * Checks the text rules TxtUtils applies to the account forms. Surrounding spaces are ignored. An
 * email needs an @ and a domain whose last part is letters only. A login refuses spaces and signs
 * such as #, while the plain alphanumeric check lets a space through. Blank or null text counts as
 * empty.
 */
package com.dalsaren.root.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the log-in, sign-up and password-restore forms apply. */
public class TxtUtilsTest {

    @Test
    public void emailNeedsAtAndLetterDomainEnding() {
        assertTrue(TxtUtils.validateIsEmail(" anna.b+x@mail.example.com "));
        assertFalse(TxtUtils.validateIsEmail("anna@mail"));
        assertFalse(TxtUtils.validateIsEmail("anna@mail.c1"));
        assertFalse(TxtUtils.validateIsEmail("anna.mail.com"));
    }

    @Test
    public void loginAllowsNoSpaceOrOtherSigns() {
        assertTrue(TxtUtils.validateAlphaNumericNoSpace(" anna_b.1@x-y "));
        assertFalse(TxtUtils.validateAlphaNumericNoSpace("anna b"));
        assertFalse(TxtUtils.validateAlphaNumericNoSpace("anna#"));
        assertTrue(TxtUtils.validateAlphaNumeric("anna b"));
    }

    @Test
    public void blankTextCountsAsEmpty() {
        assertFalse(TxtUtils.validateTextNotEmpty(" \t"));
        assertFalse(TxtUtils.validateTextNotEmpty(null));
        assertTrue(TxtUtils.validateTextNotEmpty(" a "));
    }

}
