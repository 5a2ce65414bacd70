/*
 * Holds a status code with a list of notification records, and gives them copy, clear, per-field
 * presence tracking, equality, hashing, ordering and a text form. An int cannot be null, so
 * whether resultCode was assigned is kept in a one-slot boolean array, while notifications counts
 * as present exactly when the list is non-null. Setters and the argument constructor mark fields
 * present, and clear and the unset methods mark them absent. equals, hashCode and compareTo read
 * those markers differently, as noted at each.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActiveNotificationsResult {
  private static final int __RESULTCODE_ISSET_ID = 0;
  /**
   * Slot 0 is the resultCode flag, matching isSetIndex=0 on its annotation; a new object starts
   * with it false.
   */
  private boolean[] __isset_vector = new boolean[1];

  /**
   * The resulting status code
   */
  @TFieldMetadata(id=1, isSetIndex=0)
  public int resultCode;

  /**
   * A list of notifications
   */
  @TFieldMetadata(id=2)
  public List<NotificationInfo> notifications;

  public ActiveNotificationsResult() {
  }

  /**
   * Copies the flag and the code, then builds a fresh list holding a new NotificationInfo made
   * from each source element, so later adds or removes on either list leave the other alone; a
   * null source list stays null.
   */
  public ActiveNotificationsResult(ActiveNotificationsResult other)
  {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;

    if (other.notifications != null) {
      List<NotificationInfo> __this__notifications = new ArrayList<NotificationInfo>();
      for (NotificationInfo other_element : other.notifications) {
        __this__notifications.add(new NotificationInfo(other_element));
      }
      this.notifications = __this__notifications;
    }
  }

  public ActiveNotificationsResult(
    int resultCode,
    List<NotificationInfo> notifications)
  {
    // The code is marked present even when 0 is passed, but the caller's list is stored itself, so
    // the caller's later changes to it show up here.
    this();
    this.resultCode = resultCode;
    this.__isset_vector[0] = true;

    this.notifications = notifications;
  }

  public ActiveNotificationsResult deepCopy() {
    return new ActiveNotificationsResult(this);
  }

  public void clear() {
    this.setResultCodeIsSet(false);
    this.resultCode = 0;

    this.notifications = null;
  }

  /**
   * The resulting status code
   */
  public int getResultCode() {
    return this.resultCode;
  }

  /**
   * The resulting status code
   */
  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.__isset_vector[0] = true;
  }

  /**
   * Only the flag changes; getResultCode keeps returning the old value until a setter or clear
   * overwrites it.
   */
  public void unsetResultCode() {
    this.__isset_vector[0] = false;
  }

  // Returns true if field resultCode is set (has been assigned a value) and false otherwise
  public boolean isSetResultCode() {
    return this.__isset_vector[0];
  }

  public void setResultCodeIsSet(boolean value) {
    this.__isset_vector[0] = value;
  }

  public int getNotificationsSize() {
    return (this.notifications == null) ? 0 : this.notifications.size();
  }

  public Iterator<NotificationInfo> getNotificationsIterator() {
    // Gives null rather than an empty iterator when there is no list, so callers must check first;
    // getNotificationsSize reports 0 in that case.
    return (this.notifications == null) ? null : this.notifications.iterator();
  }

  /**
   * The list is created on first use, so one call makes isSetNotifications true; a null element is
   * appended like any other.
   */
  public void addToNotifications(NotificationInfo elem) {
    if (this.notifications == null) {
      this.notifications = new ArrayList<NotificationInfo>();
    }
    this.notifications.add(elem);
  }

  /**
   * A list of notifications
   */
  public List<NotificationInfo> getNotifications() {
    return this.notifications;
  }

  /**
   * A list of notifications
   */
  public void setNotifications(List<NotificationInfo> notifications) {
    this.notifications = notifications;
  }

  public void unsetNotifications() {
    this.notifications = null;
  }

  // Returns true if field notifications is set (has been assigned a value) and false otherwise
  public boolean isSetNotifications() {
    return this.notifications != null;
  }

  /**
   * Passing true does nothing, so a null list stays absent.
   */
  public void setNotificationsIsSet(boolean value) {
    if (!value) {
      this.notifications = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ActiveNotificationsResult)
      return this.equals((ActiveNotificationsResult)that);
    return false;
  }

  public boolean equals(ActiveNotificationsResult that) {
    if (that == null)
      return false;

    // resultCode always counts as present, so the raw values are compared and the set flag is
    // ignored: an unset code of 5 equals a set code of 5.
    boolean this_present_resultCode = true;
    boolean that_present_resultCode = true;
    if (this_present_resultCode || that_present_resultCode) {
      if (!(this_present_resultCode && that_present_resultCode))
        return false;
      if (this.resultCode != that.resultCode)
        return false;
    }

    boolean this_present_notifications = true && (this.notifications != null);
    boolean that_present_notifications = true && (that.notifications != null);
    if (this_present_notifications || that_present_notifications) {
      if (!(this_present_notifications && that_present_notifications))
        return false;
      if (!this.notifications.equals(that.notifications))
        return false;
    }

    return true;
  }

  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(resultCode);

    boolean present_notifications = true && (isSetNotifications());
    builder.append(present_notifications);
    if (present_notifications)
      builder.append(notifications);

    return builder.toHashCode();
  }

  /**
   * other must not be null. Different classes are ordered by class name; otherwise the resultCode
   * flag decides before its value, then list presence before the lists, and the first non-zero
   * result wins, so unlike equals the flag matters here.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    ActiveNotificationsResult typedOther = (ActiveNotificationsResult)other;

    lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.isSetNotifications(), typedOther.isSetNotifications());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetNotifications()) {
      lastComparison = TBaseHelper.compareTo(this.notifications, typedOther.notifications);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void validate() throws TException {
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("ActiveNotificationsResult(");

    sb.append("resultCode:");
    sb.append(this.resultCode);
    sb.append(", ");
    sb.append("notifications:");
    if (this.notifications == null) {
      sb.append("null");
    } else {
      sb.append(this.notifications);
    }
    sb.append(")");
    return sb.toString();
  }

}
