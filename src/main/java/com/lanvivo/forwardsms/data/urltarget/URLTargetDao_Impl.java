/*
 * Holds the Room database handle and the insert and update adapters that URLTargetRepository uses
 * for its writes. It also converts URLMethod values to and from the text kept in the method
 * column, and URLTargetQueryCallable calls urlMethodFromString once for every row it reads.
 */
package com.lanvivo.forwardsms.data.urltarget;

import androidx.room.RoomDatabase;

import com.lanvivo.forwardsms.data.rule.RuleDao_Impl$1;
import com.lanvivo.forwardsms.data.rule.RuleDao_Impl$2;
import com.lanvivo.forwardsms.models.URLMethod;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class URLTargetDao_Impl {
  public final RoomDatabase __db;

  public final RuleDao_Impl$1 __insertionAdapterOfURLTarget;

  public final RuleDao_Impl$2 __updateAdapterOfURLTarget;

  public URLTargetDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfURLTarget = new RuleDao_Impl$1(this, db, 3);
    this.__updateAdapterOfURLTarget = new RuleDao_Impl$2(this, db, 1);
    new AtomicBoolean(false);
  }

  // Converts a URLMethod to the value stored in the "method" column.
  public static String urlMethodToString(final URLTargetDao_Impl dao, final URLMethod method) {
    if (method == null) {
      return null;
    }
    switch (method) {
      case POST:
        return "POST";
      case PUT:
        return "PUT";
      case GET:
        return "GET";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + method);
    }
  }

  // Converts a stored "method" column value back to a URLMethod.
  public static URLMethod urlMethodFromString(final URLTargetDao_Impl dao, final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "GET":
        return URLMethod.GET;
      case "PUT":
        return URLMethod.PUT;
      case "POST":
        return URLMethod.POST;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }
  }
}
