/*
 * Wraps one list of DVRItem entries that share a conflict; the list counts as set only when
 * non-null. Adding an item creates the list lazily. The copy constructor, equals, hashCode,
 * compareTo and toString each handle a null list separately from an empty one.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleRecordingConflictGroup {

	// A list of the items involved in the conflict
	@TFieldMetadata(id = 1)
	public List<DVRItem> conflictItems;

	public ScheduleRecordingConflictGroup() {
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list are seen here.
	 */
	public ScheduleRecordingConflictGroup(List<DVRItem> conflictItems) {
		this();
		this.conflictItems = conflictItems;
	}

	/**
	 * Builds a new ArrayList and passes each element through the DVRItem copy constructor, so the
	 * copy's list can be changed without affecting the source's; a null list stays null.
	 */
	public ScheduleRecordingConflictGroup(ScheduleRecordingConflictGroup other) {
		if (other.conflictItems != null) {
			List<DVRItem> __this__conflictItems = new ArrayList<DVRItem>();
			for (DVRItem other_element : other.conflictItems) {
				__this__conflictItems.add(new DVRItem(other_element));
			}
			this.conflictItems = __this__conflictItems;
		}
	}

	public ScheduleRecordingConflictGroup deepCopy() {
		return new ScheduleRecordingConflictGroup(this);
	}

	public void clear() {
		this.conflictItems = null;
	}

	public int getConflictItemsSize() {
		return (this.conflictItems == null) ? 0 : this.conflictItems.size();
	}

	/**
	 * Returns null rather than an empty iterator when the list is unset, so callers must check
	 * before looping.
	 */
	public Iterator<DVRItem> getConflictItemsIterator() {
		return (this.conflictItems == null) ? null : this.conflictItems.iterator();
	}

	/**
	 * Creates an ArrayList on the first add; duplicate items are kept, because the field is a
	 * list.
	 */
	public void addToConflictItems(DVRItem elem) {
		if (this.conflictItems == null) {
			this.conflictItems = new ArrayList<DVRItem>();
		}
		this.conflictItems.add(elem);
	}

	public List<DVRItem> getConflictItems() {
		return this.conflictItems;
	}

	public void setConflictItems(List<DVRItem> conflictItems) {
		this.conflictItems = conflictItems;
	}

	public void unsetConflictItems() {
		this.conflictItems = null;
	}

	public boolean isSetConflictItems() {
		return this.conflictItems != null;
	}

	public void setConflictItemsIsSet(boolean value) {
		if (!value) {
			this.conflictItems = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof ScheduleRecordingConflictGroup)
			return this.equals((ScheduleRecordingConflictGroup) that);
		return false;
	}

	/**
	 * Two null lists count as equal. Otherwise List.equals requires the same items in the same
	 * order, as judged by DVRItem.equals.
	 */
	public boolean equals(ScheduleRecordingConflictGroup that) {
		if (that == null)
			return false;

		boolean this_present_conflictItems = true && this.isSetConflictItems();
		boolean that_present_conflictItems = true && that.isSetConflictItems();
		if (this_present_conflictItems || that_present_conflictItems) {
			if (!(this_present_conflictItems && that_present_conflictItems))
				return false;
			if (!this.conflictItems.equals(that.conflictItems))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_conflictItems = true && (isSetConflictItems());
		builder.append(present_conflictItems);
		if (present_conflictItems)
			builder.append(conflictItems);

		return builder.toHashCode();
	}

	/**
	 * Orders by class name when the types differ, and a null argument throws NullPointerException.
	 * An unset list and a set one differ at the presence step, before any element comparison.
	 */
	public int compareTo(Object other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		ScheduleRecordingConflictGroup typedOther = (ScheduleRecordingConflictGroup) other;

		lastComparison = TBaseHelper.compareTo(isSetConflictItems(), typedOther.isSetConflictItems());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConflictItems()) {
			lastComparison = TBaseHelper.compareTo(this.conflictItems, typedOther.conflictItems);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("ScheduleRecordingConflictGroup(");

		sb.append("conflictItems:");
		if (this.conflictItems == null) {
			sb.append("null");
		} else {
			sb.append(this.conflictItems);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Has an empty body, so an unset list passes.
	 */
	public void validate() throws TException {
	}

}
