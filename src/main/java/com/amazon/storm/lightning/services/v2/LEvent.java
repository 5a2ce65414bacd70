/*
 * Wraps one of two event kinds, either an input event with a delay or a control event with zero
 * delay, and hands back whichever is set. Each constructor fills only one of the two references.
 * getEvent, equals, hashCode and toString all decide presence by null checks.
 */
package com.amazon.storm.lightning.services.v2;

/**
 * Event holding either an LInputEvent or an LControlEvent.
 * Use getEvent() to retrieve whichever of the two is set.
 */
public class LEvent extends LBaseObject {
	
	/**
	 * Only the input-event constructor sets this; the control-event constructor always stores 0.
	 */
	private long delay;
	
    private LInputEvent lInputEvent;
    private LControlEvent lControlEvent;
    
    public LEvent(LInputEvent event, long delay) {
    	lInputEvent = event;
    	this.delay = delay;
    }
    
    public LEvent(LControlEvent event) {
    	lControlEvent = event;
    	delay = 0;
    }
    
    public long getDelay() {
    	return delay;
    }
    
	/**
	 * Returns either the LInputEvent or the LControlEvent.
	 * @return The LInputEvent if set, otherwise the LControlEvent.
	 */
	public Object getEvent() {
		// The input event wins when set, so a null from here means neither reference was set,
		// which happens only when a constructor was given null.
		if (this.isSetLInputEvent()) {
			return lInputEvent;
		} else {
			return lControlEvent;
		}
	}
	
	public LInputEvent getLInputEvent() {
		return lInputEvent;
	}
	
	/**
	 * @return True if the LInputEvent is set, otherwise false.
	 */
	public boolean isSetLInputEvent() {
		if (lInputEvent != null) {
			return true;
		} else {
			return false;
		}
	}
	
	
    public LControlEvent getLControlEvent() {
    	return lControlEvent;
	}
	
    public boolean isSetLControlEvent() {
		if (lControlEvent != null) {
			return true;
		} else {
			return false;
		}
	}
    
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof LEvent)
			return this.equals((LEvent)that);
		return false;
	}
    
	/**
	 * Compares only the two event references' contents; delay plays no part, so two input events
	 * that differ only in delay are equal.
	 */
	public boolean equals(LEvent that) {
		if (that == null)
			return false;
		
		boolean this_present_inputEvent = true && this.isSetLInputEvent();
		boolean that_present_inputEvent = true && that.isSetLInputEvent();
		if (this_present_inputEvent || that_present_inputEvent) {
			if (!(this_present_inputEvent && that_present_inputEvent))
				return false;
			if (!this.lInputEvent.equals(that.lInputEvent))
				return false;
		}
		
		boolean this_present_controlEvent = true && this.isSetLControlEvent();
		boolean that_present_controlEvent = true && that.isSetLControlEvent();
		if (this_present_controlEvent || that_present_controlEvent) {
			if (!(this_present_controlEvent && that_present_controlEvent))
				return false;
			if (!this.lControlEvent.equals(that.lControlEvent))
				return false;
		}
		
		return true;
	}
    
	/**
	 * Uses the same priority as getEvent and ignores delay, matching equals.
	 */
	public int hashCode() {
		if (this.isSetLInputEvent()) {
			return lInputEvent.hashCode();
		} else if (this.isSetLControlEvent()) {
			return lControlEvent.hashCode();
		}
		return 0;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("LEvent(");
		// Records whether the input part was written, so the comma appears only when both parts
		// are printed; delay is not printed.
		boolean no_inputEvent = true;
		
		if (this.isSetLInputEvent()) {
			no_inputEvent = false;
			sb.append("lInputEvent:");
			if (this.lInputEvent == null) {
				sb.append("null");
			} else {
				sb.append(this.lInputEvent);
			}
		}
		
		if (this.isSetLControlEvent()) {
			if (!no_inputEvent) {
				sb.append(", ");
			}
			sb.append("lControlEvent:");
			if (this.lControlEvent == null) {
				sb.append("null");
			} else {
				sb.append(this.lControlEvent);
			}
		}
		
		sb.append(")");
		return sb.toString();
	}
}
