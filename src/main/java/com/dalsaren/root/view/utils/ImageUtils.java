/*
 * Rewrites thumbnail URLs with regular expressions and extracts numeric media ids from them.
 */
package com.dalsaren.root.view.utils;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtils {

  /**
   * Groups 1 to 4 (subdomain, number, word segment, number) carry over into URL_TEMPLATE on
   * another host; group 5 is the original thumbnail number.
   */
  private static final String PATTERN = "http:\\/\\/(.+)\\.depositphotos.com\\/thumbs\\/(\\d+)\\/(\\w+)\\/\\d+\\/(\\d+)\\/(?:api_)?thumb_(\\d+)\\..+";
  private static final String URL_TEMPLATE = "http://$1.dalsaren.com/thumbs/$2/$3/$4/thumb_%s.jpg";

  private static final String THUMB_PATTERN = "http://(.+).depositphotos.com/(\\d+)/(\\d+)/(\\w+)/(\\d+)/depositphotos_(\\d+).+";
  private static final String THUMB_PATTERN_2 = "http://(.+).depositphotos.com/thumbs/(\\d+)/(\\w+)/(\\d+)/thumb_(\\d+).+";
  /**
   *
   * @param thumbUrl thumbnail URL
   * @param thumbType name of requested thumbnail, or null to keep the current one
   * @return thumbnail URL rewritten for the requested type
   */
  public static String generateImageUrl(final String thumbUrl, final String thumbType) {
    // A URL that does not match PATTERN comes back unchanged; a null thumbType keeps group 5.
    return thumbUrl.replaceAll(PATTERN, String.format(URL_TEMPLATE, thumbType == null ? "$5" : thumbType));
  }

  public static long extractMediaId(@Nullable String imageUrl) {
    try {
      if (imageUrl != null) {
        // Tries THUMB_PATTERN first (id in group 6), then THUMB_PATTERN_2 (id in group 4), and
        // returns -1 for null or for no match. A digit run too long for a long throws
        // NumberFormatException, which is not caught here.
        Matcher matcher = Pattern.compile(THUMB_PATTERN).matcher(imageUrl);
        if (matcher.matches()) {
          String ID = matcher.group(6);
          if (ID != null) {
            return Long.parseLong(ID);
          }
        }
        matcher = Pattern.compile(THUMB_PATTERN_2).matcher(imageUrl);
        if (matcher.matches()) {
          String ID = matcher.group(4);
          if (ID != null) {
            return Long.parseLong(ID);
          }
        }
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    return -1;
  }
}
