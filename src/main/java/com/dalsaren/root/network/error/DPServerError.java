/*
 * Turns a server error reply into a throwable whose message is a localized string when the server
 * text is a known one, and keeps the raw field, exception code and message for later checks. The
 * constructor reads resp.error, looks its message up in a static table filled once at class load,
 * and passes the result to Throwable. The static helpers classify an error by the raw exception
 * code or by a prefix of the raw message, never by the localized text.
 */
package com.dalsaren.root.network.error;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.network.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class DPServerError extends Throwable {

	public final static String NO_CREDITS = "e_no_credits";
	public final static String EXCEPTION_EXPIRED_TOKEN = "Session ID invalid or session is expired";
	public final static String EXCEPTION_EXPIRED_TOKEN2 = "User has not been found";

	public final static String EXCEPTION_API_PREFIX = "EAPI";
	public final static String EXCEPTION_INVALID_SESSION = "EInvalidSession";
	public final static String EXCEPTION_ILLEGAL_SESSION = "EIllegalSession";
    public final static String EXCEPTION_INTERNAL_ERROR = "EInternalError";

	public final static String EXCEPTION_UNABLE_LOAD_LIGHTBOX_ITEM = "Fail to load deposit item";
	public final static String EXCEPTION_UNABLE_LOAD_LIGHTBOXES = "DepositLightboxNotFoundItemException";
    public final static String EXCEPTION_DP_SESSION_CANNOT_BE_EMPTY = "Dp_session_id is required and cannot be empty";

    public final static String FIELD_EMAIL = "dp_login_email";
    public final static String FIELD_PASSWORD = "dp_login_password";
    public final static String FIELD_USER = "dp_login_user";
    public final static String SUPPORT_MESSAGE_NOT_SEND = "Message was not sent";


	public final static String INCORRECT_OWNER_STATUS ="e_incorrect_owner_status";
    /**
     * Matched with startsWith, so any text after the prefix, such as an id, does not affect the
     * check.
     */
    private static final String ERROR_BAD_MEDIA = "Fail to load deposit item, id:";
    private static final String ERROR_BAD_LIGHTBOX = "Unable to load lightboxes:";

    /**
     * Maps exact server message text to string resource ids; two different wordings map to
     * error_user_and_email_not_belongs and two map to auth_login_invalid.
     */
    private static final Map<String,Integer> messagesMap = new HashMap<>();

    /**
     * Raw server message, kept apart from getMessage(), which may hold the localized text instead.
     */
    private String errormsg;
    private String exception;
    private String field;

    static {
        messagesMap.put("This login is already in use. Please try again.",R.string.auth_login_in_use);
        messagesMap.put("This email address is already in use",R.string.auth_email_inuse);
        messagesMap.put("This login does not exist. Please try again.",R.string.auth_login_invalid);
        messagesMap.put("Incorrect password",R.string.auth_password_invalid);
        messagesMap.put("Username and email do not belong to the same user.",R.string.error_user_and_email_not_belongs);
        messagesMap.put("failed creating formpost data",R.string.error_message);
        messagesMap.put("Invalid value for username", R.string.auth_login_invalid);
        messagesMap.put("Invalid value for email", R.string.message_invalid_email);
        messagesMap.put("Incorrect login (use alpha or numeric characters only).", R.string.auth_login_alphanum);
        messagesMap.put("Username and email don't belong to the same user", R.string.error_user_and_email_not_belongs);
    }

    public DPServerError(BaseResponse resp){
        // resp and resp.error must be non-null, because the message lookup dereferences error
        // before anything else.
        super(getErrorText(resp.error));
        field = resp.error.field;
        exception = resp.error.exception;
        errormsg = resp.error.message;
    }

    private static String getErrorText(BaseResponse.Error error){
        // A miss, including a null message, gives null here; for example "Incorrect password"
        // becomes the auth_password_invalid string, while unmapped text is returned unchanged.
        Integer res =messagesMap.get(error.message);
        if(res != null){
            return App.getStr(res);
        }
        return error.message;
    }

    public static boolean lightBoxRemovedError(Throwable err){
        // Takes any Throwable, so callers can pass a raw failure; other types give false.
        return err instanceof DPServerError && EXCEPTION_UNABLE_LOAD_LIGHTBOXES.equals(((DPServerError) err).exception);
    }

    public static boolean isBadMediaError(DPServerError err){
        return err.errormsg != null && err.errormsg.startsWith(ERROR_BAD_MEDIA);
    }

    public static boolean isBadLightBoxError(DPServerError err){
        return (err.errormsg != null && err.errormsg.startsWith(ERROR_BAD_LIGHTBOX)) || EXCEPTION_UNABLE_LOAD_LIGHTBOXES.equals(err.exception);
    }


    public String getField(){
        return field;
    }

    public String getErrorMessage(){
        return errormsg;
    }

    public String getException(){
        return exception;
    }


}
